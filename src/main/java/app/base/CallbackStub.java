/*
 * Receives binder callbacks for a connection attempt and turns them into notifyConnected calls on
 * the ConnectionNotifier this object must also be. Code 1 forwards a status, a service binder and
 * a Bundle. Code 2 consumes its payload and only logs. Code 3 stores the decoded ExtraParcel on
 * the owning ServiceClient, may update the shared ConfigSingleton options, and then notifies.
 */
package app.base;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.strings.StringTable;
import velvotor.GmsVelvoTorService;
import app.core2.ParcelUtils;
import app.core2.RemoteStub2;

public abstract class CallbackStub extends RemoteStub2 implements ResponseHolder {
  public CallbackStub() {
    super(StringTable.decode("", ""));
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply)
      throws RemoteException {
    switch (code) {
      // Unknown codes return false without writing anything to the reply.
      default:
        return false;

      case 1:
          // Fields are read in the order the sender wrote them: an int status, a strong binder,
          // then a Bundle.
          int statusCode = data.readInt();
          IBinder service = data.readStrongBinder();
          Bundle info = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
          ParcelUtils.enforceNoMoreData(data);
          ((ConnectionNotifier) this).notifyConnected(statusCode, service, info);
        break;

      case 2:
          // The status and Bundle are read only to consume the payload; neither value is used.
          data.readInt();
          ParcelUtils.readParcelable(data, Bundle.CREATOR);
          ParcelUtils.enforceNoMoreData(data);
          // A fresh Exception is passed to Log.wtf so the log entry carries the current stack
          // trace.
          Exception source = new Exception();
          Log.wtf(StringTable.decode("", ""),
              StringTable.decode("", ""), source);
        break;

      case 3:
          int statusCode2 = data.readInt();
          IBinder service2 = data.readStrongBinder();
          ExtraParcel extraParcel =
              (ExtraParcel) ParcelUtils.readParcelable(data, ExtraParcel.CREATOR);
          ParcelUtils.enforceNoMoreData(data);
          // This cast requires the runtime object to be a ConnectionNotifier; otherwise it throws
          // ClassCastException.
          ConnectionNotifier self = (ConnectionNotifier) this;
          ServiceClient serviceClient = self.owner;
          Preconditions.checkNotNull(
              serviceClient, StringTable.decode("", ""));
          Preconditions.checkNotNull(extraParcel);
          // The response is stored on the owner before notifyConnected runs below.
          serviceClient.resolvedResponse = extraParcel;

          // Only an owner of type GmsVelvoTorService feeds the received options into the
          // process-wide ConfigSingleton.
          if (serviceClient instanceof GmsVelvoTorService) {
            ConnectionInfo connectionInfo = extraParcel.settings;
            ConfigSingleton configSingleton = ConfigSingleton.getInstance();
            RequestOptions options;
            // A missing ConnectionInfo leaves options null, and the block below handles that the
            // same way as absent options.
            if (connectionInfo == null) {
              options = null;
            } else {
              options = connectionInfo.settings;
            }
            // Holding the singleton's monitor makes the read, compare and write of config one step
            // for any code that locks the same object.
            synchronized (configSingleton) {
              if (options == null) {
                // Absent options reset the stored config to DEFAULT_CONFIG, whatever its id was.
                options = ConfigSingleton.DEFAULT_CONFIG;
                configSingleton.config = options;
              } else {
                // For example, with a stored id of 3, an incoming id of 5 replaces it, while an
                // incoming id of 3 or 2 leaves it unchanged.
                RequestOptions current = configSingleton.config;
                // Only replace the stored options with a newer one
                if (current == null || current.id < options.id) {
                  configSingleton.config = options;
                }
              }
            }
          }

          // Notification happens after the config update and passes on the ExtraParcel's extras.
          self.notifyConnected(statusCode2, service2, extraParcel.extras);
        break;
    }

    // Only codes 1 to 3 reach this line, so only handled transactions get a no-exception reply.
    reply.writeNoException();
    return true;
  }
}
