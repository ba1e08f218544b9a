// Plain stand-in for the ads library's ad-click listener the ad manager sets and returns.
package unnamed;

public interface yna {
}
