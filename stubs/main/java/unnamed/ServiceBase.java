// Plain stand-in for the measurement service client; Task is its task base, stamped with the time it is made.
package unnamed;

import android.os.RemoteException;

public class ServiceBase {
    public RemoteService remoteService;

    public abstract class Task {
        public final long timestamp;

        public Task(boolean flag) {
            timestamp = System.currentTimeMillis();
        }

        public abstract void run() throws RemoteException;
    }
}
