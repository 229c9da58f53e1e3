package app.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.binder.RemoteProxyBase;
import app.common.ConnectionArgs;
import app.common.ResultInfo;
import app.common.TokenParcel;
import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

public final class RemoteServiceProxy extends RemoteProxyBase implements RemoteService {
  @Override
  public final boolean isReady() throws RemoteException {
    Parcel transact = transact(7, obtainParcel());
    int defaultFlags = ParcelUtils.DEFAULT_FLAGS;
    boolean z = transact.readInt() != 0;
    transact.recycle();
    return z;
  }

  @Override
  public final boolean registerToken(TokenParcel tokenParcel, ObjectWrapper objectWrapper) throws RemoteException {
    Parcel obtain = obtainParcel();
    int defaultFlags = ParcelUtils.DEFAULT_FLAGS;
    obtain.writeInt(1);
    tokenParcel.writeToParcel(obtain, 0);
    ParcelUtils.writeWrapper(obtain, objectWrapper);
    Parcel transact = transact(5, obtain);
    boolean z = transact.readInt() != 0;
    transact.recycle();
    return z;
  }

  @Override
  public final ResultInfo queryResult(ConnectionArgs connectionArgs) throws RemoteException {
    Parcel obtain = obtainParcel();
    int defaultFlags = ParcelUtils.DEFAULT_FLAGS;
    obtain.writeInt(1);
    connectionArgs.writeToParcel(obtain, 0);
    Parcel transact = transact(6, obtain);
    ResultInfo resultInfo = (ResultInfo) ParcelUtils.readParcelable(transact, ResultInfo.CREATOR);
    transact.recycle();
    return resultInfo;
  }

  public RemoteServiceProxy(IBinder iBinder) {
    super(iBinder, StringDecoder.decode("", ""));
  }
}
