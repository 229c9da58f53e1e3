/*
 * Unpacks each incoming binder transaction's arguments and calls the matching method, and each
 * method forwards to the session's callback, cast to AdListenerRemote.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.strings.StringTable;

/**
 * The remote adapter's callback for a content (native) ad's load that RequestHandler starts: each call goes on to the
 * session's ad listener. The transaction codes follow the methods' declaration order (1, 2, 3); the code gives no
 * other hint.
 */
public class ContentAdCallback extends RemoteStub2 implements ServiceCallback2 {
    /**
     * Its callback must be an AdListenerRemote, or each forwarding method throws
     * ClassCastException.
     */
    public final AdSessionHandles session;

    public ContentAdCallback(AdSessionHandles session) {
        super(StringTable.decode("", ""));
        this.session = session;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                IBinder binder = data.readStrongBinder();
                // A null binder leaves the ad null; if the binder's local interface is a
                // MonitorService it is used directly, otherwise the binder is wrapped in
                // RemoteAdProxy.
                MonitorService nativeAd = null;
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringTable.decode("", ""));
                    nativeAd = local instanceof MonitorService ? (MonitorService) local : new RemoteAdProxy(binder);
                }
                ParcelUtils.checkDataEnd(data);
                registerListener(nativeAd);
                break;
            }
            case 2: {
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelUtils.checkDataEnd(data);
                notifyCallback(adErrorParcel);
                break;
            }
            case 3: {
                String str = data.readString();
                ParcelUtils.checkDataEnd(data);
                onEvent(str);
                break;
            }
            default:
                // Unknown codes return false with nothing written to the reply.
                return false;
        }
        // Each handled code writes a no-exception header to the reply before returning true.
        reply.writeNoException();
        return true;
    }

    /** The ad loaded. */
    @Override
    public final void registerListener(MonitorService listener) throws RemoteException {
        ((AdListenerRemote) this.session.callback).rewind();
    }

    /**
     * The load error goes to the callback's addListener.
     */
    @Override
    public final void notifyCallback(AdErrorParcel errorParcel) throws RemoteException {
        ((AdListenerRemote) this.session.callback).addListener(errorParcel);
    }

    /**
     * The event string is sent as custom action 0.
     */
    @Override
    public final void onEvent(String str) throws RemoteException {
        ((AdListenerRemote) this.session.callback).sendCustomAction(0, str);
    }
}
