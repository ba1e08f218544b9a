// Plain stand-in for the measurement service's proxy.
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BaseProxy implements RemoteService {
    public RemoteServiceProxy(IBinder remote) {
        super(remote);
    }
}
