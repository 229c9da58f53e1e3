/*
 * Client-side proxy for RemoteService. Each method fills a request parcel from obtainRequestParcel
 * and sends it with transactForReply under its own code: 7 for isReady, 5 for registerToken and 6
 * for queryResult. It then reads the reply and recycles it. The constructor gives the base proxy
 * the binder and a decoded interface descriptor, and the codes must match the receiving stub.
 */
package app.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.common.ConnectionArgs;
import app.common.ResultInfo;
import app.common.TokenParcel;
import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

public final class RemoteServiceProxy extends RemoteProxy4 implements RemoteService {
  @Override
  public final boolean isReady() throws RemoteException {
    Parcel transact = transactForReply(7, obtainRequestParcel());
    ClassLoader defaultFlags = ParcelUtils.CLASS_LOADER;
    // The reply's first int is the boolean result, where any non-zero value means true.
    boolean z = transact.readInt() != 0;
    transact.recycle();
    return z;
  }

  @Override
  public final boolean registerToken(TokenParcel tokenParcel, ObjectWrapper objectWrapper) throws RemoteException {
    Parcel obtain = obtainRequestParcel();
    ClassLoader defaultFlags = ParcelUtils.CLASS_LOADER;
    // The leading 1 marks a non-null parcelable ahead of its fields, following the usual AIDL
    // encoding.
    obtain.writeInt(1);
    tokenParcel.writeToParcel(obtain, 0);
    ParcelUtils.writeWrapper(obtain, objectWrapper);
    Parcel transact = transactForReply(5, obtain);
    boolean z = transact.readInt() != 0;
    transact.recycle();
    return z;
  }

  @Override
  public final ResultInfo queryResult(ConnectionArgs connectionArgs) throws RemoteException {
    Parcel obtain = obtainRequestParcel();
    ClassLoader defaultFlags = ParcelUtils.CLASS_LOADER;
    obtain.writeInt(1);
    connectionArgs.writeToParcel(obtain, 0);
    Parcel transact = transactForReply(6, obtain);
    // The reply is decoded with ResultInfo.CREATOR and recycled only after reading. Its data must
    // not be used after recycle.
    ResultInfo resultInfo = (ResultInfo) ParcelUtils.readParcelable(transact, ResultInfo.CREATOR);
    transact.recycle();
    return resultInfo;
  }

  public RemoteServiceProxy(IBinder iBinder) {
    super(iBinder, StringDecoder.decode("", ""));
  }
}
