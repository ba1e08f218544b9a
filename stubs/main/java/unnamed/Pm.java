// Plain stand-in for the Play services object wrapper: a binder holding one object.
package unnamed;

import android.os.Binder;

public final class Pm<T> extends Binder {
    public final T a;

    public Pm(T object) {
        a = object;
    }
}
