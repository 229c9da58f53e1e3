package app.remote2;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.core2.AdLoader;
import app.core2.IResultCallback;
import app.core2.StatusCallback;
import app.wrapper.ObjectWrapper;

/** The ad loader used when no ad module can be loaded: every load fails on the main thread, the rest does nothing. */
public final class NoOpLoader extends Binder implements AdLoader {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void loadBanner(AdRequestParcel adRequestParcel, StatusCallback statusCallback) {
        new Handler(Looper.getMainLooper()).post(new ResultRunnable(statusCallback));
    }

    @Override
    public final void setListener(IResultCallback iResultCallback) {
    }

    @Override
    public final void loadInterstitial(AdRequestParcel adRequestParcel, StatusCallback statusCallback) {
        new Handler(Looper.getMainLooper()).post(new ResultRunnable(statusCallback));
    }

    @Override
    public final void setCallback(ObjectWrapper wrapper) {
    }

    @Override
    public final InfoInterface getDelegate() {
        return null;
    }
}
