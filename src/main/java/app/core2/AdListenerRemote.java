/*
 * Forwarding media controller that stands in until the real one exists. attach stores the target
 * under this object's lock. Each overridden call then reads the target once through the
 * synchronized target() and forwards its arguments unchanged when it is non-null. Calls that
 * arrive while nothing is attached are dropped, not queued or replayed, so anything sent before
 * attach is lost.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.AdErrorParcel;

/**
 * The listener a mediation adapter is handed with an ad's load, before the ad exists: each call it gets goes on to the
 * ad's own listener once that is attached.
 */
public final class AdListenerRemote extends ServiceStub {
    /**
     * Guarded by this object's monitor through attach and target; read it only through target().
     */
    public IMediaController listener;

    /**
     * Passing null detaches, after which calls are dropped again. A later attach replaces the
     * target for subsequent calls only.
     */
    public final synchronized void attach(IMediaController listener) {
        this.listener = listener;
    }

    /**
     * The lock covers only the read, so forwarding happens outside the monitor. A remote call
     * therefore never blocks attach, but a call already past this point still goes to the previous
     * target.
     */
    public final synchronized IMediaController target() {
        return this.listener;
    }

    @Override
    public final void setSessionInfo(RemoteSessionInfo sessionInfo) throws RemoteException {
        // Read once into a local so the null check and the call use the same reference even if
        // attach runs concurrently.
        IMediaController target = target();
        if (target != null) {
            // A RemoteException from the target propagates to this method's caller unchanged.
            target.setSessionInfo(sessionInfo);
        }
    }

    @Override
    public final void putString(String key, String value) throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.putString(key, value);
        }
    }

    @Override
    public final void play() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.play();
        }
    }

    @Override
    public final void pause() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.pause();
        }
    }

    @Override
    public final void setPlaybackState(JsonParcelable state) throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.setPlaybackState(state);
        }
    }

    @Override
    public final void sendCustomAction(int code, String message) throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.sendCustomAction(code, message);
        }
    }

    @Override
    public final void sendCommand(Command command, String value) throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.sendCommand(command, value);
        }
    }

    @Override
    public final void prepare() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.prepare();
        }
    }

    @Override
    public final void skipToNext() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.skipToNext();
        }
    }

    @Override
    public final void skipToPrevious() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.skipToPrevious();
        }
    }

    @Override
    public final void fastForward() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.fastForward();
        }
    }

    @Override
    public final void rewind() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.rewind();
        }
    }

    @Override
    public final void resume() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.resume();
        }
    }

    @Override
    public final void setVolume(int value) throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            // The int is passed through with no range check here.
            target.setVolume(value);
        }
    }

    @Override
    public final void seekTo(int value) throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            // The int is passed through with no range check here.
            target.seekTo(value);
        }
    }

    @Override
    public final void stop() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.stop();
        }
    }

    @Override
    public final void release() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.release();
        }
    }

    @Override
    public final void reset() throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.reset();
        }
    }

    @Override
    public final void setMediaId(String mediaId) throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            target.setMediaId(mediaId);
        }
    }

    @Override
    public final void addListener(AdErrorParcel error) throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            // The error parcel is handed on as received; nothing here reads or copies it.
            target.addListener(error);
        }
    }

    @Override
    public final void removeListener(AdErrorParcel error) throws RemoteException {
        IMediaController target = target();
        if (target != null) {
            // Like addListener, the parcel goes straight to the attached target and is dropped
            // when none is attached.
            target.removeListener(error);
        }
    }
}
