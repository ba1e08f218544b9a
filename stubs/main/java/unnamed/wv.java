// Plain stand-in for the ads library's type taken or returned by the ad manager interface (named in EmptyAdManager's signatures only).
package unnamed;

public interface wv {
}
