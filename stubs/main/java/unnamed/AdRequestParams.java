// Plain stand-in for the ads library's request parameters.
package unnamed;

public final class AdRequestParams {
}
