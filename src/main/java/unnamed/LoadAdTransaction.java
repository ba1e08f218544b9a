package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

public final class LoadAdTransaction extends ServiceBase.b {

  public final ServiceBase service;
  public final Activity activity;
  public final String name;
  public final String value;

  public LoadAdTransaction(ServiceBase service, Activity activity, String name, String value) {
    // Qualified superclass constructor call, needed because ServiceBase.b is an inner class of
    // ServiceBase.
    service.super(true);
    this.service = service;
    this.activity = activity;
    this.name = name;
    this.value = value;
  }

  @Override
  public final void a() throws RemoteException {
    yoa binder = service.i;
    Pm wrappedActivity = new Pm<>(activity);
    long time = this.a;
    epa proxy = (Aoa) binder;
    // transaction 15 carries the wrapped activity, both strings and the long value
    Parcel parcel = proxy.a();
    // Parcel fields are read back in write order: activity, name, value, then the long.
    gpa.a(parcel, wrappedActivity);
    parcel.writeString(name);
    parcel.writeString(value);
    parcel.writeLong(time);
    proxy.a(15, parcel);
  }
}
