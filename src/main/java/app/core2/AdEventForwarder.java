/*
 * Turns ad lifecycle, show, video and event callbacks into calls on a single IMediaController.
 * Each callback runs the same three steps: a main-thread check, a debug log entry, then one call
 * on the delegate. A RemoteException from the delegate is logged as a warning with its caller and
 * then swallowed, so a failed remote call never reaches whoever fired the callback. The delegate
 * is the only state, and nothing here enforces an order among the callbacks.
 */
package app.core2;

import android.os.RemoteException;

import app.ads2.ShowAdError;
import app.base.Preconditions;
import app.mediation.AdEventCallback;
import app.mediation.AdLifecycleCallback;
import app.mediation.AdShowCallback;
import app.mediation.AdVideoCallback;

public final class AdEventForwarder implements AdLifecycleCallback, AdShowCallback, AdVideoCallback, AdEventCallback {
    /**
     * Target of every forwarded call. It is final, so it is set once by the constructor.
     */
    public final IMediaController delegate;

    public AdEventForwarder(IMediaController iUniquePlaybackItem) {
        delegate = iUniquePlaybackItem;
    }

    @Override
    public void onSkipToNext() {
        // The main-thread check runs first, before the logging and the remote call. Every callback
        // below repeats this pattern.
        Preconditions.checkMainThread(StringTable.MessageBuilder.decode("", ""));
        Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
        try {
            delegate.skipToNext();
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.MessageBuilder.decode("", ""), e);
        }
    }

    @Override
    public void onShowError(ShowAdError error) {
        Preconditions.checkMainThread(StringTable.MessageBuilder.decode("", ""));
        Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
        // The error's code, message and domain go into a warning log before the error is converted
        // and forwarded.
        int i = error.code;
        String str = error.message;
        String str2 = error.domain;
        Logger2.warnChunked(StringTable.MessageBuilder.decode("", "") + i
                + StringTable.MessageBuilder.decode("", "") + str
                + StringTable.MessageBuilder.decode("", "") + str2);
        try {
            // The ad error is converted to its remote form by toRemoteError and passed to the
            // delegate's removeListener, not to a playback method.
            delegate.removeListener(error.toRemoteError());
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.MessageBuilder.decode("", ""), e);
        }
    }

    @Override
    public void onStop() {
        Preconditions.checkMainThread(StringTable.MessageBuilder.decode("", ""));
        Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
        try {
            delegate.stop();
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.MessageBuilder.decode("", ""), e);
        }
    }

    @Override
    public void onPlay() {
        Preconditions.checkMainThread(StringTable.MessageBuilder.decode("", ""));
        Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
        try {
            delegate.play();
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.MessageBuilder.decode("", ""), e);
        }
    }

    @Override
    public void onFastForward() {
        Preconditions.checkMainThread(StringTable.MessageBuilder.decode("", ""));
        Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
        try {
            delegate.fastForward();
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.MessageBuilder.decode("", ""), e);
        }
    }

    @Override
    public void onResume() {
        Preconditions.checkMainThread(StringTable.MessageBuilder.decode("", ""));
        Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
        try {
            delegate.resume();
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.MessageBuilder.decode("", ""), e);
        }
    }

    @Override
    public void onVideoComplete() {
        Preconditions.checkMainThread(StringTable.MessageBuilder.decode("", ""));
        Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
        try {
            // Video completion maps to pause on the delegate, not to stop.
            delegate.pause();
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.MessageBuilder.decode("", ""), e);
        }
    }
}
