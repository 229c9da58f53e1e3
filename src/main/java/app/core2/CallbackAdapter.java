/*
 * One adapter implements several callback interfaces over a single stored object, and a type code
 * picks the behaviour wherever an interface method branches. Only onSuccess and onFailure switch
 * on the type; every other method simply casts obj to the class it expects, so an instance works
 * only for the interfaces that match what was stored. The RemoteCallback5 constructor uses type 3,
 * the no-argument one uses type 4 with a fresh WeakHashMap, and the general constructor takes both
 * values from the caller.
 */
package app.core2;

import android.os.RemoteException;

import app.ads.AdCallback;
import app.remote2.AdErrorParcel;
import app.strings.MessageBuilder;

import java.util.WeakHashMap;

public final class CallbackAdapter implements EventCallback, ProgressListener, AdCallback, RemoteCallback3, ResultConsumer, Supplier {
    /**
     * Type code fixed at construction; only 1 is tested by a branch, and every other value takes
     * the default paths.
     */
    public final int type;
    /**
     * Shared target whose runtime class must match the cast in whichever method is called,
     * otherwise a ClassCastException is thrown.
     */
    public final Object obj;

    public CallbackAdapter(RemoteCallback5 remoteCallback) {
        this.type = 3;
        this.obj = remoteCallback;
    }

    @Override
    public final void onSuccess(Object obj2) {
        switch (this.type) {
            // Type 1 treats obj as an AdTimeoutHandler and tells its listener the ad opened; the
            // Boolean value is cast but not consulted.
            case 1: {
                Boolean opened = (Boolean) obj2;
                ((AdTimeoutHandler) this.obj).listener.onAdOpened();
                return;
            }
            // Every other type expects the success value itself to be a Runnable and runs it on
            // the calling thread.
            default:
                ((Runnable) obj2).run();
                return;
        }
    }

    /**
     * Elapsed time is the current wall-clock millis minus the start time j; for example, a start
     * of 1000 and a current time of 1250 logs 250.
     */
    @Override
    public final void onMessage(int i, long j, String str) {
        ((AnalyticsLogger) this.obj).log(i, System.currentTimeMillis() - j, null, null, str);
    }

    /**
     * Same elapsed-time calculation as onMessage, but passed to logTime with no message text.
     */
    @Override
    public final void onProgress(int i, long j) {
        ((AnalyticsLogger) this.obj).logTime(i, System.currentTimeMillis() - j);
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.type) {
            // Type 1 ignores failures entirely.
            case 1:
                return;
            default: {
                // Other types map the throwable to an error parcel, push it to the RequestFilter's
                // handler, then log its code together with the original throwable.
                AdErrorParcel fromThrowable = ErrorMapper.fromThrowable(th);
                ((RequestFilter) this.obj).requestHandler.onStateChanged(fromThrowable);
                AppLogger.logError(fromThrowable.code, th, MessageBuilder.build("", ""));
                return;
            }
        }
    }

    /**
     * Unregisters, on the remote service, the listener keyed by the stored string; a
     * RemoteException propagates to the caller.
     */
    @Override
    public final void dispatch(IRemoteAppService ch) throws RemoteException {
        ch.unregisterListener((String) this.obj);
    }

    public CallbackAdapter(Object obj2, int type) {
        this.type = type;
        this.obj = obj2;
    }

    public CallbackAdapter() {
        this.type = 4;
        this.obj = new WeakHashMap<>();
    }

    /**
     * Wraps the stored byte array in a new ByteArrayValue on each call.
     */
    @Override
    public final Object get() {
        byte[] bArr = (byte[]) this.obj;
        return new ByteArrayValue(bArr);
    }

    /**
     * Delivers the stored error parcel to the callback passed in, rather than to a stored one.
     */
    @Override
    public final void onResult(Object obj2) throws RemoteException {
        AdErrorParcel adErrorParcel = (AdErrorParcel) this.obj;
        ((IResultCallback) obj2).onAdInfo(adErrorParcel);
    }

    public final void sendRemote(String str) {
        // A RemoteException from the send is logged and swallowed, so callers never see the
        // failure.
        try {
            ((RemoteCallback5) this.obj).sendMessage(str);
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
    }
}
