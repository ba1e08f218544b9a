// Plain stand-in for the measurement service client; b is its task base, stamped with the time it is made.
package unnamed;

import android.os.RemoteException;

public class ServiceBase {
    public yoa i;

    public abstract class b {
        public final long a;

        public b(boolean flag) {
            a = System.currentTimeMillis();
        }

        public abstract void a() throws RemoteException;
    }
}
