/*
 * Holds one ResourceA, one ResourceB and one ResourceC in final fields that only the constructor
 * assigns.
 */
package unnamed;

public final class RenderSet {

  public final ResourceA first;
  public final ResourceB second;
  public final ResourceC third;

  public RenderSet(ResourceA first, ResourceB second, ResourceC third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
