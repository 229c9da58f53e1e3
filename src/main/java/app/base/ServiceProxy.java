/*
 * Client side of ServiceDelegate. It sends transaction 1 for getContext and transaction 2 for
 * getVersion over the wrapped binder, matching the codes ServiceStub answers.
 */
package app.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.SetProviderFactory;
import app.strings.StringTable;
import app.wrapper.ObjectWrapper;
import app.core2.RemoteProxy4;

public final class ServiceProxy extends RemoteProxy4 implements ServiceDelegate {
  public ServiceProxy(IBinder binder) {
    super(binder, StringTable.decode("", ""));
  }

  @Override
  public final ObjectWrapper getContext() throws RemoteException {
    Parcel parcel = obtainRequestParcel();
    parcel = transactForReply(1, parcel);
    ObjectWrapper binder = SetProviderFactory.readBinder(parcel);
    return binder;
  }

  @Override
  public final int getVersion() throws RemoteException {
    Parcel parcel = obtainRequestParcel();
    // The reply takes the place of the request parcel, and its int is read before the reply is
    // recycled.
    parcel = transactForReply(2, parcel);
    int value = parcel.readInt();
    parcel.recycle();
    return value;
  }

}
