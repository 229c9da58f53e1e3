/*
 * Subclasses supply only the three abstract handlers. The final overrides send onLoaded's result
 * to onMessage, onFailure's error code to onProgress, and onFailureWithError's parcel to onResult,
 * so a subclass can't change this routing.
 */
package app.core2;

import android.os.IBinder;

import app.remote2.AdErrorParcel;

/** An in-process RemoteCallbackListener (no binder): hands the load's answer on to onMessage, onProgress and onResult. */
public abstract class ListenerBase implements RemoteCallbackListener {
    public abstract void onMessage(ListenerMessage listenerMessage);

    public abstract void onProgress(int i);

    public abstract void onResult(AdErrorParcel adErrorParcel);

    @Override
    public final void onLoaded(ListenerMessage result) {
        onMessage(result);
    }

    @Override
    public final void onFailure(int errorCode) {
        onProgress(errorCode);
    }

    @Override
    public final void onFailureWithError(AdErrorParcel error) {
        onResult(error);
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }
}
