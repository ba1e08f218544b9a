// Plain stand-in for the ads library's remote client that makes an object from a wrapped context.
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdClient {
    Object create(IObjectWrapper context, AdRequestParams params, int version);
}
