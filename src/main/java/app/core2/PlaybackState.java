/*
 * Holds video playback state that other threads read through the service getters, with the state
 * fields guarded by lock. updateVideoState records new values, invalidates the view when the
 * aspect ratio moves, and tells the remote proxy when scale or aspect ratio change. It then posts
 * a PlaybackTask to the main handler. play, pause, stop, setMuted and reportFlags become events
 * that sendEvent posts as EventTasks to the same handler.
 */
package app.core2;

import android.os.RemoteException;

import app.collection.ParamMapImpl;
import app.remote2.ConsentParams;
import app.remote2.ControlInterface;
import app.remote2.SessionServiceFactory;
import app.strings.StringTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

public final class PlaybackState extends SessionServiceFactory {

    public boolean forcedValue = false;

    public boolean active = false;

    public final AtomicBoolean ended = new AtomicBoolean(false);

    public final synchronized boolean isActive() {
        return this.active;
    }

    /**
     * isActive and resolve synchronize on the object itself rather than on lock. resolve returns
     * forcedValue once ended is set, and its argument otherwise.
     */
    public final synchronized boolean resolve(boolean active) {
        return this.ended.get() ? this.forcedValue : active;
    }
    public final boolean autoPlayAllowed;
    public final boolean inlineAllowed;

    public final BridgeContainer bridgeContainer;
    @GuardedBy("lock")
    public boolean playing = true;

    @GuardedBy("lock")
    public boolean customControlsEnabled;

    @GuardedBy("lock")
    public boolean clickEnabled;

    @GuardedBy("lock")
    public boolean stateFlag;

    /**
     * Guards every field marked GuardedBy; each getter below reads its field while holding it.
     */
    public final Object lock = new Object();

    @GuardedBy("lock")
    public int mode;
    @GuardedBy("lock")
    public float volume;
    @GuardedBy("lock")
    public ControlInterface callback;
    @GuardedBy("lock")
    public float scale;
    @GuardedBy("lock")
    public float aspectRatio;

    @GuardedBy("lock")
    public RemoteProxy4 remote;

    @Override
    public final float getAspectRatio() {
        synchronized (this.lock) {
            return this.aspectRatio;
        }
    }

    @Override
    public final float getVolume() {
        synchronized (this.lock) {
            return this.volume;
        }
    }

    /**
     * Returns the scale field; getDuration below returns mode. updateVideoState writes both.
     */
    @Override
    public final float getCurrentTime() {
        synchronized (this.lock) {
            return this.scale;
        }
    }

    @Override
    public final int getDuration() {
        synchronized (this.lock) {
            return this.mode;
        }
    }

    @Override
    public final void setCallback(ControlInterface callback) {
        synchronized (this.lock) {
            this.callback = callback;
        }
    }

    @Override
    public final boolean isPlaying() {
        synchronized (this.lock) {
            return this.playing;
        }
    }

    /**
     * True only when autoplay is allowed and customControlsEnabled is set; reportFlags sets that
     * from the restricted flag.
     */
    @Override
    public final boolean isReady() {
        synchronized (this.lock) {
            if (this.autoPlayAllowed) {
                return this.customControlsEnabled;
            }
            return false;
        }
    }

    /**
     * True only when custom controls are not in effect, clicks are enabled and inline is allowed.
     * For example, autoPlayAllowed false, clickEnabled true and inlineAllowed true give true.
     */
    @Override
    public final boolean isMuted() {
        boolean clickable = false;
        boolean customUiRequested;
        synchronized (this.lock) {
            customUiRequested = this.autoPlayAllowed && this.customControlsEnabled;
        }
        synchronized (this.lock) {
            if (!customUiRequested && this.clickEnabled && this.inlineAllowed) {
                clickable = true;
            }
        }
        return clickable;
    }

    @Override
    public final ControlInterface getCallback() throws RemoteException {
        synchronized (this.lock) {
            return this.callback;
        }
    }

    public final void updateVideoState(float volume, float scale, int mode, boolean playing, float aspectRatio) {
        boolean videoStateChangedSinceLastCall = false;
        boolean wasPlaying;
        int oldMode;

        synchronized (this.lock) {
            // Exact float comparison decides the remote notification, while the view is
            // invalidated only when the aspect ratio moves by more than 0.0001. A change from
            // 1.7777 to 1.77775 notifies the remote side but does not invalidate the view.
            if (scale == this.scale && aspectRatio == this.aspectRatio) {
                videoStateChangedSinceLastCall = false;
            } else {
                videoStateChangedSinceLastCall = true;
            }
            this.scale = scale;
            this.volume = volume;
            wasPlaying = this.playing;
            this.playing = playing;
            oldMode = this.mode;
            this.mode = mode;
            float aspectRatioPrevious = this.aspectRatio;
            this.aspectRatio = aspectRatio;
            if (Math.abs(aspectRatio - aspectRatioPrevious) > 0.0001F) {
                this.bridgeContainer.getView().invalidate();
            }
        }
        // Tells the remote side when scale or aspect ratio changed.
        if (videoStateChangedSinceLastCall) {
            try {
                RemoteProxy4 remote = this.remote;
                if (remote != null) {
                    // Transaction code 2 is sent with an empty request parcel, and a
                    // RemoteException is only logged.
                    remote.transactVoid(2, remote.obtainRequestParcel());
                }
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            }
        }
        // Posted on every call, even when nothing changed, and carries the old and new mode and
        // playing state to the main thread.
        DensityUtil.mainHandler.post(new PlaybackTask(this, oldMode, mode, wasPlaying, playing));
    }

    /**
     * Stores restricted and verbose under lock before building the event; enabled is only
     * reported, not kept.
     */
    public final void reportFlags(ConsentParams flags) {
        boolean enabled = flags.enabled;
        boolean restricted = flags.restricted;
        boolean verbose = flags.verbose;

        synchronized (this.lock) {
            this.customControlsEnabled = restricted;
            this.clickEnabled = verbose;
        }

        String enabledValue = enabled ? StringTable.decode("", "") : StringTable.decode("", "");
        String restrictedValue = restricted ? StringTable.decode("", "") : StringTable.decode("", "");
        String verboseValue = verbose ? StringTable.decode("", "") : StringTable.decode("", "");

        String eventName = StringTable.decode("", "");
        String key0 = StringTable.decode("", "");
        String key1 = StringTable.decode("", "");
        String key2 = StringTable.decode("", "");

        ParamMapImpl params = new ParamMapImpl<>(3);
        params.put(key0, enabledValue);
        params.put(key1, restrictedValue);
        params.put(key2, verboseValue);
        sendEvent(eventName, Collections.unmodifiableMap(params));
    }

    public final void sendEvent(String eventName, Map paramsMaybe) {
        // Copies into a mutable HashMap so that a null or unmodifiable input can still take the
        // event name; the caller's map is left unchanged.
        Map params = paramsMaybe == null ? new HashMap<String, String>() : new HashMap<String, String>(paramsMaybe);
        params.put(StringTable.decode("", ""), eventName);
        DensityUtil.mainHandler.post(new EventTask(this, params, 2));
    }

    /**
     * play, pause, stop and setMuted each send an event that carries only its name.
     */
    @Override
    public final void play() {
        String key = StringTable.decode("", "");
        Map properties = null;
        sendEvent(key, properties);
    }

    @Override
    public final void pause() {
        String key = StringTable.decode("", "");
        Map properties = null;
        sendEvent(key, properties);
    }

    @Override
    public final void stop() {
        String key = StringTable.decode("", "");
        Map properties = null;
        sendEvent(key, properties);
    }

    @Override
    public final void setMuted(boolean muted) {
        String key = muted ? StringTable.decode("", "") : StringTable.decode("", "");
        Map properties = null;
        sendEvent(key, properties);
    }

    /**
     * Defaults to no bridge container, scale 0 and both permissions false; playing starts true.
     */
    public PlaybackState() {
        this(null, 0.0f, false, false);
    }

    public PlaybackState(BridgeContainer bridgeContainer, float defaultScale, boolean autoPlayAllowed, boolean inlineAllowed) {
        this.bridgeContainer = bridgeContainer;
        this.scale = defaultScale;
        this.autoPlayAllowed = autoPlayAllowed;
        this.inlineAllowed = inlineAllowed;
    }
}
