// Plain stand-in for one of the rendering resources RenderSet holds.
package unnamed;

public final class ResourceB {
}
