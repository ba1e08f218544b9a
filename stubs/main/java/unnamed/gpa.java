// Plain stand-in for the Play services parcel helper that writes a binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class gpa {
    public static void a(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
