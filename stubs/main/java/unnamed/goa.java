// Plain stand-in for the ads library's app-event listener the ad manager sets and returns.
package unnamed;

public interface goa {
}
