/*
 * Client-side proxy that pairs a remote IBinder with its interface descriptor. A caller gets a
 * request from obtainAndWriteInterfaceToken, writes the arguments, then passes it to one of the
 * transact methods. Those methods recycle the request.
 */
package app.expr;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Skeletal implementation of a proxy around a remote service. Keeps the AIDL interface token and
 * remote binder handle together.
 */
public class RemoteProxy implements IInterface {
  public final IBinder binder;
  public final String descriptor;

  public RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  public final Parcel obtainAndWriteInterfaceToken() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /**
   * On success, the reply is returned unrecycled, and the caller must read it and recycle it. A
   * RuntimeException, including one rethrown by readException, recycles the reply before
   * propagating. The request is recycled on every path.
   */
  public final Parcel transactAndReadException(int method, Parcel request)
      throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(method, request, reply, 0);
      reply.readException();
      return reply;
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      request.recycle();
    }
  }

  /**
   * For calls without a result, both parcels are recycled here, after readException has surfaced
   * any remote failure.
   */
  public final void transactAndReadExceptionReturnVoid(int method, Parcel request)
      throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(method, request, reply, 0);
      reply.readException();
    } finally {
      request.recycle();
      reply.recycle();
    }
  }
}
