/*
 * A binder interface that delivers one JsonParcelable response and may throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResponseListener extends IInterface {
     void onResponse(JsonParcelable paramJsonParcelable2) throws RemoteException;
}
