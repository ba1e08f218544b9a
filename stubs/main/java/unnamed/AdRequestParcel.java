// Plain stand-in for the ads library's ad request that the ad manager loads.
package unnamed;

public interface AdRequestParcel {
}
