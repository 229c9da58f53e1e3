/*
 * Server side of ServiceDelegate. onTransact answers code 1 with the ObjectWrapper from getContext
 * and code 2 with the version field, both taken from this object viewed as a Certificate. Other
 * codes return false.
 */
package app.base;

import android.os.Parcel;
import android.os.RemoteException;

import app.common.Certificate;
import app.strings.StringTable;
import app.wrapper.ObjectWrapper;
import app.core2.ParcelUtils;
import app.core2.RemoteStub2;

public abstract class ServiceStub extends RemoteStub2 implements ServiceDelegate {
  public static final int VERSION = 0;

  public ServiceStub() {
    super(StringTable.decode("", ""));
  }

  @Override
  public final boolean onTransact(int messageId, Parcel inData, Parcel outData)
      throws RemoteException {
    switch (messageId) {
      case 1:
        // The cast requires the concrete object to be a Certificate; otherwise it throws
        // ClassCastException.
        ObjectWrapper context = ((Certificate) this).getContext();
        // The no-exception marker is written before the payload, the order that a reader checking
        // for an exception first expects.
        outData.writeNoException();
        ParcelUtils.writeWrapper(outData, context);
        return true;
      case 2:
        int version = ((Certificate) this).version;
        outData.writeNoException();
        outData.writeInt(version);
        return true;
      default:
        return false;
    }
  }
}
