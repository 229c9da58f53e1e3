/*
 * Client-side proxy that starts a service request over the wrapped binder. It writes an interface
 * token, a callback binder and a GetServiceRequest, then makes transaction 46. readException
 * rethrows any exception the remote side wrote into the reply.
 */
package app.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringTable;
import app.core2.RemoteStub2;

public final class SignInServiceProxy implements ResultCallback{
  public final IBinder binder;

  public SignInServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }


  @Override
  public final void startService(
      ResponseHolder responseHolder, GetServiceRequest getServiceRequest)
      throws RemoteException {
    Parcel parcel = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      parcel.writeInterfaceToken(StringTable.decode("", ""));
      // The ResponseHolder must also be a RemoteStub2, or the cast throws ClassCastException. It
      // travels as a binder so the remote side can call back into it.
      parcel.writeStrongBinder((RemoteStub2) responseHolder);
      // The 1 comes before the request, the form AIDL uses to mark a non-null parcelable argument.
      parcel.writeInt(1);
      ClientParamsCreator.writeToParcel(getServiceRequest, parcel, 0);
      this.binder.transact(46, parcel, reply, 0);
      reply.readException();
    } finally {
      // Both parcels are recycled in finally, even when transact or readException throws.
      reply.recycle();
      parcel.recycle();
    }
  }
}
