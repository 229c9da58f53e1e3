/*
 * Tracks the volume and mute state of one audio stream and notifies the player's listeners when
 * either changes. The constructor reads the initial state for stream type 3 and registers a
 * ConnectivityReceiver bound to this object. If registration throws, the error is logged and
 * receiverWrapper stays null. updateVolumeState queues event 30 only when a fresh reading differs
 * from the cached one. resetStreamType returns to stream 3 and, when the range changed, publishes
 * a new min/max range as event 29.
 */
package app.core2;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import app.text.StringDecoder;

public final class VolumeObserver2 {
    public final Context context;
    public final Handler handler;
    public final VideoSurfaceListener callback;
    public final AudioManager audioManager;
    public int streamType;
    public int currentVolume;
    public boolean muted;
    public ConnectivityReceiver receiverWrapper;

    public VolumeObserver2(Context context, Handler handler, VideoSurfaceListener volumeCallback) {
        // The application context is kept, so the observer and its receiver registration hold no
        // reference to a shorter-lived context passed in.
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.callback = volumeCallback;
        AudioManager audioManager = (AudioManager) this.context.getSystemService(StringDecoder.decode("", ""));
        // A missing audio service fails here at construction rather than on the first volume read.
        Assertions.checkNotNull(audioManager);
        this.audioManager = audioManager;
        this.streamType = 3;
        this.currentVolume = getVolume(this.audioManager, 3);
        this.muted = isMuted(this.audioManager, this.streamType);
        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this);
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("", ""));
        try {
            // receiverWrapper is assigned only after registration succeeds, so a null value means
            // no receiver is registered.
            MediaUtil.registerReceiver(this.context, connectivityReceiver, intentFilter);
            this.receiverWrapper = connectivityReceiver;
        } catch (RuntimeException e) {
            Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
    }

    /**
     * If reading the stream volume throws, the failure is logged with the stream type and the
     * stream's maximum volume is returned instead.
     */
    public static int getVolume(AudioManager audioManager, int streamType) {
        try {
            return audioManager.getStreamVolume(streamType);
        } catch (RuntimeException e) {
            StringBuilder builder = new StringBuilder();
            // the tag is built first, so builder is filled before it is read
            Log2.warn(com.applovin.exoplayer2.e.g.s_2.c("", "", builder, streamType, "", ""), builder.toString(), e);
            return audioManager.getStreamMaxVolume(streamType);
        }
    }

    /**
     * From API 23 the platform mute flag is used. Earlier versions treat a volume of 0 as muted,
     * so getVolume's fallback to the maximum also counts as unmuted there.
     */
    public static boolean isMuted(AudioManager audioManager, int streamType) {
        if (MediaUtil.SDK_INT >= 23) {
            return audioManager.isStreamMute(streamType);
        }
        return getVolume(audioManager, streamType) == 0;
    }

    /**
     * The cached volume and mute flag change only when a new reading differs, so calls without a
     * change notify no one.
     */
    public final void updateVolumeState() {
        int volume = getVolume(this.audioManager, this.streamType);
        boolean isMuted = isMuted(this.audioManager, this.streamType);
        if (this.currentVolume != volume || this.muted != isMuted) {
            this.currentVolume = volume;
            this.muted = isMuted;
            // The callback is reached through its player's listener set, which receives event 30
            // with the new volume and mute flag and is flushed at once.
            VideoSurfaceListener videoSurfaceListener = (VideoSurfaceListener) this.callback;
            PlayerListenerSet listenerSet = videoSurfaceListener.player.listeners;
            listenerSet.queueEvent(30, new IntBoolConsumer(volume, isMuted));
            listenerSet.flushEvents();
        }
    }

    /**
     * Below API 28 the minimum is taken as 0.
     */
    public final int getMinVolume() {
        if (MediaUtil.SDK_INT >= 28) {
            return this.audioManager.getStreamMinVolume(this.streamType);
        }
        return 0;
    }

    /**
     * Returns at once if the stream type is already 3. Otherwise it refreshes volume and mute
     * first, then builds the range through the player's volumeObserver. Event 29 is sent, and
     * player.volumeInfo replaced, only when that range differs from the stored one.
     */
    public final void resetStreamType() {
        if (this.streamType == 3) {
            return;
        }
        this.streamType = 3;
        updateVolumeState();
        VideoSurfaceListener videoSurfaceListener = (VideoSurfaceListener) this.callback;
        IntPair volumeInfo = new IntPair(videoSurfaceListener.player.volumeObserver.getMinVolume(), videoSurfaceListener.player.volumeObserver.audioManager.getStreamMaxVolume(videoSurfaceListener.player.volumeObserver.streamType));
        if (!volumeInfo.equals(videoSurfaceListener.player.volumeInfo)) {
            videoSurfaceListener.player.volumeInfo = volumeInfo;
            PlayerListenerSet listenerSet = videoSurfaceListener.player.listeners;
            listenerSet.queueEvent(29, new VolumeEvent(volumeInfo, 2));
            listenerSet.flushEvents();
        }
    }
}
