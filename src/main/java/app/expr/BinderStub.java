/*
 * Binder that registers itself under the given descriptor and sends incoming transactions on to
 * onRequest.
 */
package app.expr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
  public BinderStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    final int META_TRANSACTION = 16777215;
    // Codes at or below 16777215 must carry this interface's token, which enforceInterface checks.
    // Higher codes go to the base Binder first and reach onRequest only if it does not handle
    // them.
    if (code <= META_TRANSACTION) {
      data.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(code, data, reply, flags)) {
      return true;
    }
    return onRequest(code, data, reply);
  }

  public boolean onRequest(int code, Parcel request, Parcel reply) throws RemoteException {
    throw null;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
