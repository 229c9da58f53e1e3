/*
 * Bridges several local callback interfaces to one IMediaController, forwarding each call across a
 * Binder. Every method catches and drops RemoteException, so a failing remote side never reaches
 * the caller and that call simply has no effect. Some calls map to differently named remote
 * methods: onVideoComplete calls prepare, onAdError calls removeListener with the error converted
 * by toRemoteError, and setSessionInfo wraps the session in a SessionInfoAdapter.
 */
package app.core2;

import android.os.RemoteException;

import app.ads2.ShowAdError;
import app.callbacks.BaseCallback;
import app.callbacks.ControlCallback;
import app.callbacks.PlaybackCallback;
import app.callbacks.SessionCallback;
import app.callbacks.VideoCallback;
import app.session.SessionInfo;
import app.strings.MessageBuilder;

public final class RemoteCallbackAdapter implements PlaybackCallback, ControlCallback, VideoCallback, SessionCallback, BaseCallback {
    public final IMediaController remoteListener;

    public RemoteCallbackAdapter(IMediaController remoteListener) {
        this.remoteListener = remoteListener;
    }

    @Override
    public final void stop() {
        try {
            this.remoteListener.stop();
        } catch (RemoteException ignored) {
        }

    }

    @Override
    public final void play() {
        try {
            this.remoteListener.play();
        } catch (RemoteException ignored) {
        }

    }

    @Override
    public final void resume() {
        try {
            this.remoteListener.resume();
        } catch (RemoteException ignored) {
        }

    }

    @Override
    public final void skipToNext() {
        try {
            this.remoteListener.skipToNext();
        } catch (RemoteException ignored) {
        }

    }

    @Override
    public final void onAdError(ShowAdError error) {
        try {
            // The code, message and domain are logged through warnChunked before the remote call,
            // so the error is recorded even when that call then fails.
            Logger2.warnChunked(MessageBuilder.decode("", "") + error.code
                    + MessageBuilder.decode("", "") + error.message
                    + MessageBuilder.decode("", "") + error.domain);
            this.remoteListener.removeListener(error.toRemoteError());
        } catch (RemoteException ignored) {
        }

    }

    @Override
    public final void onVideoComplete() {
        try {
            this.remoteListener.prepare();
        } catch (RemoteException ignored) {
        }

    }

    @Override
    public final void setSessionInfo(SessionInfo sessionInfo) {
        try {
            // A new SessionInfoAdapter is created on each call, and nothing here keeps a reference
            // to it.
            this.remoteListener.setSessionInfo(new SessionInfoAdapter(sessionInfo));
        } catch (RemoteException ignored) {
        }

    }

    @Override
    public final void fastForward() {
        try {
            this.remoteListener.fastForward();
        } catch (RemoteException ignored) {
        }

    }

    @Override
    public final void release() {
        try {
            this.remoteListener.release();
        } catch (RemoteException ignored) {
        }

    }
}
