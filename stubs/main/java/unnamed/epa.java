// Plain stand-in for the Play services base proxy: obtains a parcel and sends it to the remote binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class epa {
    public final IBinder remote;

    public epa(IBinder remote) {
        this.remote = remote;
    }

    public Parcel a() {
        return Parcel.obtain();
    }

    public void a(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, 0);
        } finally {
            data.recycle();
        }
    }
}
