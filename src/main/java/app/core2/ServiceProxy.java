/*
 * Client-side binder proxy that turns three ServiceApi calls into transactions with no return
 * value. ping sends code 2 with no arguments, setTag sends code 3 with a string, and reportError
 * sends code 4 with a parcelable.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import strings.MessageBuilder;

public final class ServiceProxy
  extends RemoteProxy4
  implements ServiceApi
{
  public ServiceProxy(IBinder remote)
  {
    super(remote, MessageBuilder.decode("",
      ""));
  }
  
  @Override
  public final void ping()
    throws RemoteException
  {
    transactVoid(2, obtainRequestParcel());
  }
  
  @Override
  public final void reportError(AdErrorParcel paramAdErrorParcel)
    throws RemoteException
  {
    Parcel localParcel = obtainRequestParcel();
    ParcelUtils.writeParcelable(localParcel, paramAdErrorParcel);
    transactVoid(4, localParcel);
  }
  
  @Override
  public final void setTag(String paramString)
    throws RemoteException
  {
    Parcel localParcel = obtainRequestParcel();
    localParcel.writeString(paramString);
    transactVoid(3, localParcel);
  }
}
