/*
 * Binder proxy for a result callback. Each method obtains a request parcel, writes its arguments
 * and sends it through transactVoid with a fixed code, from 1 for onShow to 7 for onClose. The
 * receiving side must expect the same codes and argument order, so changing either breaks the
 * other end. The interface descriptor is passed to RemoteProxy4 by the constructor.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ListenerStubProxy extends RemoteProxy4 implements IResultCallback {
  @Override
  public final void onShow() throws RemoteException {
   transactVoid(1, obtainRequestParcel());
  }

  @Override
  public final void onDismiss() throws RemoteException {
   transactVoid(2, obtainRequestParcel());
  }

  @Override
  public final void onPayload(PayloadParcel info) throws RemoteException {
   Parcel parcel = obtainRequestParcel();
   ParcelUtils.writeSessionInfo(parcel, info);
   transactVoid(3, parcel);
  }

  @Override
  public final void onError(int destMode) throws RemoteException {
   Parcel parcel = obtainRequestParcel();
   parcel.writeInt(destMode);
   transactVoid(4, parcel);
  }

  @Override
  public final void onAdInfo(app.remote2.AdErrorParcel adError) throws RemoteException {
   Parcel parcel = obtainRequestParcel();
   ParcelUtils.writeAdError(parcel, adError);
   transactVoid(5, parcel);
  }

  @Override
  public final void onLoaded() throws RemoteException {
   transactVoid(6, obtainRequestParcel());
  }

  @Override
  public final void onClose() throws RemoteException {
   transactVoid(7, obtainRequestParcel());
  }

  public ListenerStubProxy(IBinder iBinder) {
    super(iBinder, app.strings.MessageBuilder.decode("", ""));
  }
}
