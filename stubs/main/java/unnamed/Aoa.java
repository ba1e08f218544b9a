// Plain stand-in for the measurement service's proxy.
package unnamed;

import android.os.IBinder;

public final class Aoa extends epa implements yoa {
    public Aoa(IBinder remote) {
        super(remote);
    }
}
