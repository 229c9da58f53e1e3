package app.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.SetProviderFactory;
import app.strings.StringTable;
import app.wrapper.ObjectWrapper;
import ipc.RemoteProxyBase;

public final class ServiceProxy extends RemoteProxyBase implements ServiceDelegate {
  public ServiceProxy(IBinder binder) {
    super(binder, StringTable.decode("", ""));
  }

  @Override
  public final ObjectWrapper getContext() throws RemoteException {
    Parcel parcel = obtainRequest();
    parcel = transact(1, parcel);
    ObjectWrapper binder = SetProviderFactory.readBinder(parcel);
    return binder;
  }

  @Override
  public final int getVersion() throws RemoteException {
    Parcel parcel = obtainRequest();
    parcel = transact(2, parcel);
    int value = parcel.readInt();
    parcel.recycle();
    return value;
  }

}
