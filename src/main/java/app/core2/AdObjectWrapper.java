/*
 * Adapts an AdListenerDelegate video controller to the SessionServiceFactory type. Every
 * overridden call is passed straight to the held controller, and its result comes back unchanged.
 * Any RemoteException the controller throws reaches the caller. The wrapper keeps no playback
 * state of its own, so it always reflects the controller's current state.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.AdListenerDelegate;
import app.remote2.ControlInterface;
import app.remote2.SessionServiceFactory;

/** A mediated native ad's video controller as the ad holds it: each call goes to the adapter's controller. */
public final class AdObjectWrapper extends SessionServiceFactory {
    public final AdListenerDelegate controller;
    public final Object mapper;

    /**
     * The controller must be non-null, since every call dereferences it. AdOverlayInfo.wrapRemote
     * returns null instead of building a wrapper around a null controller.
     */
    public AdObjectWrapper(AdListenerDelegate controller, Object mapper) {
        this.controller = controller;
        this.mapper = mapper;
    }

    @Override
    public final void play() throws RemoteException {
        this.controller.play();
    }

    @Override
    public final void pause() throws RemoteException {
        this.controller.pause();
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        this.controller.setMuted(muted);
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        return this.controller.isMuted();
    }

    @Override
    public final int getDuration() throws RemoteException {
        return this.controller.getDuration();
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        return this.controller.getCurrentTime();
    }

    @Override
    public final float getVolume() throws RemoteException {
        return this.controller.getVolume();
    }

    /**
     * The callback is kept by the delegate, not here, so getCallback reads it back from that same
     * controller.
     */
    @Override
    public final void setCallback(ControlInterface callback) throws RemoteException {
        this.controller.setCallback(callback);
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        return this.controller.getAspectRatio();
    }

    @Override
    public final boolean isReady() throws RemoteException {
        return this.controller.isReady();
    }

    @Override
    public final ControlInterface getCallback() throws RemoteException {
        return this.controller.getCallback();
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        return this.controller.isPlaying();
    }

    @Override
    public final void stop() throws RemoteException {
        this.controller.stop();
    }
}
