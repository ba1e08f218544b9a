// Plain stand-in for the ads library's ad listener that EmptyAdManager keeps.
package unnamed;

public interface AdListener {
}
