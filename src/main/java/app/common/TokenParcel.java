/*
 * Pairs an account name and two flags with an optional Certificate token, and writes them as
 * Parcel fields 1 to 4. The IBinder constructor, which TokenParcelCreator uses when reading a
 * parcel, asks the binder for bytes and wraps them in a ByteCertificate. The other constructor
 * takes a Certificate directly. Any failure in the binder path is logged and leaves the token null
 * rather than throwing.
 */
package app.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import javax.annotation.Nullable;

import app.base.ServiceDelegate;
import app.base.ServiceProxy;
import app.base.ServiceStub;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper2;
import app.wrapper.ObjectWrapper;

public final class TokenParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<TokenParcel> CREATOR = new TokenParcelCreator();

  public final String accountName;

  @Nullable public final Certificate token;
  public final boolean allowed;

  public final boolean persistent;

  public TokenParcel(
      String accountName, @Nullable IBinder binder, boolean allowed, boolean persistent) {
    this.accountName = accountName;
    Certificate handle = null;
    if (binder != null) {
      try {
        int stubMarker = ServiceStub.VERSION;
        IInterface iface = binder.queryLocalInterface(StringDecoder.decode("", ""));
        // A local ServiceDelegate is called in-process. Otherwise a ServiceProxy sends the call
        // through the binder, which can throw RemoteException.
        ObjectWrapper wrapper = (iface instanceof ServiceDelegate ? (ServiceDelegate) iface : new ServiceProxy(binder)).getContext();
        // The wrapper must unwrap to a byte array. A null wrapper or null bytes both leave handle
        // null.
        byte[] bytes = wrapper == null ? null : (byte[]) ObjectWrapper2.unwrap(wrapper);
        if (bytes != null) {
          handle = new ByteCertificate(bytes);
        } else {
          Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
      } catch (RemoteException e1) {
        // The remote failure is logged and swallowed, so construction still succeeds, with a null
        // token.
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e1);
      }
    }
    this.token = handle;
    this.allowed = allowed;
    this.persistent = persistent;
  }

  public TokenParcel(
      String accountName, @Nullable Certificate token, boolean allowed, boolean persistent) {
    this.accountName = accountName;
    this.token = token;
    this.allowed = allowed;
    this.persistent = persistent;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int i = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeString(dest, 1, this.accountName);
    Certificate token = this.token;
    if (token == null) {
      // A missing token is only logged, and field 2 is still passed to writeBinder as null.
      Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      token = null;
    }
    ParcelColorHelper.writeBinder(dest, 2, token);
    ParcelColorHelper.writeBoolean(dest, 3, this.allowed);
    ParcelColorHelper.writeBoolean(dest, 4, this.persistent);
    ParcelColorHelper.completeHeader(dest, i);
  }
}
