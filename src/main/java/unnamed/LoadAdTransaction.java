package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class LoadAdTransaction extends ServiceBase.Task {

  public final ServiceBase service;
  public final Activity activity;
  public final String name;
  public final String value;

  public LoadAdTransaction(ServiceBase service, Activity activity, String name, String value) {
    // Qualified superclass constructor call, needed because ServiceBase.Task is an inner class of
    // ServiceBase.
    service.super(true);
    this.service = service;
    this.activity = activity;
    this.name = name;
    this.value = value;
  }

  @Override
  public final void run() throws RemoteException {
    IObjectWrapper wrappedActivity = ObjectWrapper.wrap(activity);
    BaseProxy proxy = (RemoteServiceProxy) service.remoteService;
    // transaction 15 carries the wrapped activity, both strings and the long value
    Parcel parcel = proxy.obtainParcel();
    // Parcel fields are read back in write order: activity, name, value, then the long.
    parcel.writeStrongInterface(wrappedActivity);
    parcel.writeString(name);
    parcel.writeString(value);
    parcel.writeLong(timestamp);
    proxy.transact(15, parcel);
  }
}
