/*
 * Unpacks the thirteen video-controller transaction codes and calls the AdListenerDelegate methods
 * that a subclass supplies, in the interface's declaration order. asInterface returns null for a
 * null binder. Each handled code writes the no-exception marker before any result, and an unknown
 * code returns false.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteStub2;
import strings.StringCipher;

// SessionServiceFactory: the service side of an ad's video controller; each call of ServiceProxy3 to the controller
// it implements. asInterface gives the controller behind a binder (the local one, or a proxy).
public abstract class SessionServiceFactory extends RemoteStub2 implements AdListenerDelegate {
    public SessionServiceFactory() {
        super(StringCipher.decode("", ""));
    }

    public static AdListenerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringCipher.decode("", ""));
        return local instanceof AdListenerDelegate ? (AdListenerDelegate) local : new ServiceProxy3(binder);
    }

    /**
     * Does the same lookup as asInterface under a second name.
     */
    public static AdListenerDelegate fromBinder(IBinder binder) {
        return asInterface(binder);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                play();
                reply.writeNoException();
                return true;
            case 2:
                pause();
                reply.writeNoException();
                return true;
            case 3: {
                // Any nonzero int counts as muted, and the parcel must hold nothing after it.
                boolean muted = data.readInt() != 0;
                ParcelUtils.enforceNoDataAvail(data);
                setMuted(muted);
                reply.writeNoException();
                return true;
            }
            case 4:
                writeBoolean(reply, isMuted());
                return true;
            case 5: {
                // Duration goes back as a plain int, while codes 6, 7 and 9 return floats.
                int duration = getDuration();
                reply.writeNoException();
                reply.writeInt(duration);
                return true;
            }
            case 6:
                writeFloat(reply, getCurrentTime());
                return true;
            case 7:
                writeFloat(reply, getVolume());
                return true;
            case 8: {
                // A null binder leaves the callback null, so setCallback(null) is made. Otherwise
                // the callback is the local ControlInterface if there is one, or a LifecycleProxy
                // around the binder.
                IBinder binder = data.readStrongBinder();
                ControlInterface callback = null;
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringCipher.decode("", ""));
                    callback = local instanceof ControlInterface ? (ControlInterface) local : new LifecycleProxy(binder);
                }
                ParcelUtils.enforceNoDataAvail(data);
                setCallback(callback);
                reply.writeNoException();
                return true;
            }
            case 9:
                writeFloat(reply, getAspectRatio());
                return true;
            case 10:
                writeBoolean(reply, isReady());
                return true;
            case 11: {
                ControlInterface callback = getCallback();
                reply.writeNoException();
                // The no-exception marker comes before the interface, as in every other reply.
                ParcelUtils.writeInterface(reply, callback);
                return true;
            }
            case 12:
                writeBoolean(reply, isPlaying());
                return true;
            case 13:
                stop();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

    /**
     * Shared by codes 4, 10 and 12. It writes the no-exception marker and then the boolean as 1
     * for true or 0 for false.
     */
    private static void writeBoolean(Parcel reply, boolean value) {
        reply.writeNoException();
        reply.writeInt(value ? 1 : 0);
    }

    /**
     * Shared by codes 6, 7 and 9, so each float reply starts with the no-exception marker.
     */
    private static void writeFloat(Parcel reply, float value) {
        reply.writeNoException();
        reply.writeFloat(value);
    }
}
