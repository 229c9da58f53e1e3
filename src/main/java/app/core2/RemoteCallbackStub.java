/*
 * Binder stub that maps transaction codes to StatusCallback methods. Code 1 calls onStart, code 2
 * reads an int and calls onError, and code 3 reads an AdErrorParcel and calls onResult. Any other
 * code returns false as unhandled.
 */
package app.core2;

import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import stringtable.MessageBuilder;

public abstract class RemoteCallbackStub extends RemoteStub2 implements StatusCallback {
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
    if (code != 1) {
      if (code != 2) {
        if (code != 3) {
          return false;
        }
        AdErrorParcel errorParcel = (AdErrorParcel) ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
        ParcelUtils.finishReading(data);
        this.onResult(errorParcel);
      } else {
        int result = data.readInt();
        ParcelUtils.finishReading(data);
        this.onError(result);
      }
    } else {
      this.onStart();
    }

    // Handled codes write a no-exception marker so the caller sees the call as successful.
    reply.writeNoException();
    return true;
  }

  public RemoteCallbackStub() {
    // The interface descriptor is decoded once, at construction.
    super(MessageBuilder.decode("", ""));
  }
}
