/*
 * Client-side binder proxy that turns each AdLoader call into a remote transaction. Each method
 * obtains a request parcel from the RemoteProxy4 base, writes its arguments in a fixed order and
 * sends it under a fixed code: 1 for banners, 2 for the listener, 5 for the wrapped callback, 14
 * for interstitials and 12 for fetching the delegate. Only getDelegate reads a reply; the other
 * calls go through transactVoid.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdRequestParcel;
import app.remote2.InfoInterface;
import app.remote2.InfoStub;
import app.strings.StringDecoder;

public final class AdServiceProxy extends RemoteProxy4 implements AdLoader {

  @Override
  public final void loadBanner(AdRequestParcel adRequestParcel, StatusCallback statusCallback)
      throws RemoteException {
    Parcel obtainRequestParcel = obtainRequestParcel();
    Parcel requestParcel = obtainRequestParcel;
    ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
    Parcel requestParcel2 = requestParcel;
    // The callback is written after the request, and the receiving side has to read them in this
    // same order, since a parcel is read back sequentially.
    ParcelUtils.writeInterface(requestParcel2, statusCallback);
    transactVoid(1, requestParcel2);
  }

  @Override
  public final void setListener(IResultCallback iResultCallback) throws RemoteException {
    Parcel obtainRequestParcel = obtainRequestParcel();
    ParcelUtils.writeInterface(obtainRequestParcel, iResultCallback);
    transactVoid(2, obtainRequestParcel);
  }

  @Override
  public final void loadInterstitial(AdRequestParcel adRequestParcel, StatusCallback statusCallback)
      throws RemoteException {
    Parcel obtainRequestParcel = obtainRequestParcel();
    Parcel requestParcel = obtainRequestParcel;
    ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
    Parcel requestParcel2 = requestParcel;
    ParcelUtils.writeInterface(requestParcel2, statusCallback);
    transactVoid(14, requestParcel2);
  }

  @Override
  public final void setCallback(ObjectWrapper wrapper) throws RemoteException {
    Parcel obtainRequestParcel = obtainRequestParcel();
    ParcelUtils.writeInterface(obtainRequestParcel, wrapper);
    transactVoid(5, obtainRequestParcel);
  }

  @Override
  public final InfoInterface getDelegate() throws RemoteException {
    // Sends a parcel with no arguments and expects a reply that carries a binder.
    Parcel transactForReply = transactForReply(12, obtainRequestParcel());
    Parcel querySession = transactForReply;
    InfoInterface asInterface = InfoStub.asInterface(querySession.readStrongBinder());
    // The reply is recycled only after the binder has been read from it; reading after recycling
    // would be invalid.
    querySession.recycle();
    return asInterface;
  }

  public AdServiceProxy(IBinder iBinder) {
    super(iBinder, StringDecoder.decode("", ""));
  }
}
