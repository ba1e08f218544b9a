// Plain stand-in for the ads library's remote client that makes an object from a wrapped context.
package unnamed;

public interface ioa {
    Object a(Pm context, AdRequestParams params, int version);
}
