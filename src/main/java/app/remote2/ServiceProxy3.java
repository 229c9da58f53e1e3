/*
 * Implements AdListenerDelegate by turning each call into a numbered binder transaction through
 * RemoteProxy4. Commands such as play (1), pause (2), setMuted (3), setCallback (8) and stop (13)
 * go through transactVoid. Queries go through transactForReply, read one value from the reply and
 * recycle it before returning. Booleans travel as ints, and the callback travels as a binder that
 * getCallback wraps again on the way back.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteProxy4;
import app.core2.ParcelUtils;
import strings.StringCipher;

public final class ServiceProxy3 extends RemoteProxy4 implements AdListenerDelegate {
    public ServiceProxy3(IBinder remote) {
        super(remote, StringCipher.decode("", ""));
    }

    @Override
    public final float getVolume() throws RemoteException {
        Parcel reply = transactForReply(7, obtainRequestParcel());
        float volume = reply.readFloat();
        // The reply is recycled only after the value is read; the same order holds in every query
        // method.
        reply.recycle();
        return volume;
    }

    @Override
    public final void setCallback(ControlInterface callback) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeInterface(data, callback);
        transactVoid(8, data);
    }

    @Override
    public final int getDuration() throws RemoteException {
        Parcel reply = transactForReply(5, obtainRequestParcel());
        int duration = reply.readInt();
        reply.recycle();
        return duration;
    }

    @Override
    public final ControlInterface getCallback() throws RemoteException {
        Parcel reply = transactForReply(11, obtainRequestParcel());
        // A null binder in the reply becomes a null callback rather than a proxy.
        IBinder binder = reply.readStrongBinder();
        ControlInterface callback;
        if (binder == null) {
            callback = null;
        } else {
            // If the binder's local interface is a ControlInterface, that object is used directly;
            // otherwise calls go through a new LifecycleProxy.
            IInterface local = binder.queryLocalInterface(StringCipher.decode("", ""));
            if (local instanceof ControlInterface) {
                callback = (ControlInterface) local;
            } else {
                callback = new LifecycleProxy(binder);
            }
        }
        reply.recycle();
        return callback;
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        Parcel reply = transactForReply(6, obtainRequestParcel());
        float time = reply.readFloat();
        reply.recycle();
        return time;
    }

    @Override
    public final void play() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void pause() throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // Sent as 1 or 0; replies are decoded by readBoolean below with a nonzero test.
        data.writeInt(muted ? 1 : 0);
        transactVoid(3, data);
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        return readBoolean(4);
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        Parcel reply = transactForReply(9, obtainRequestParcel());
        float ratio = reply.readFloat();
        reply.recycle();
        return ratio;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        return readBoolean(10);
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        return readBoolean(12);
    }

    @Override
    public final void stop() throws RemoteException {
        transactVoid(13, obtainRequestParcel());
    }

    /**
     * Shared by isMuted (code 4), isReady (10) and isPlaying (12). It sends an empty request,
     * reads one int and treats any nonzero value as true, so a reply of 2 yields true.
     */
    private boolean readBoolean(int code) throws RemoteException {
        Parcel reply = transactForReply(code, obtainRequestParcel());
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }
}
