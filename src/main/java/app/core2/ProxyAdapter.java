/*
 * Binder proxy for a response listener. onResponse writes the JsonParcelable into a request parcel
 * and sends it as transaction code 1 through the base proxy's void transact.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.text.MessageBuilder;

public final class ProxyAdapter extends RemoteProxy4 implements ResponseListener {
  public ProxyAdapter(IBinder impl) {
    super(impl, MessageBuilder.build("", ""));
  }

  @Override
  public final void onResponse(JsonParcelable responsedata) throws RemoteException {
    Parcel request = obtainRequestParcel();
    ParcelUtils.writeParcelable(request, responsedata);
    transactVoid(1, request);
  }
}
