// Stand-in for the media player core (app.core2.PlayerStateHolder: the engine that feeds the renderers from a media
// source), which the first commit doesn't hold. It holds the player's state fields and listeners and plays nothing:
// it stays idle, reports no playing, keeps the surface and volume it is given and has no tracks to apply them to.
package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerStateHolder {
    /** Read by callers only so that this class is initialised first. */
    public static int STATE_MARKER, stateIndex, DEFAULT_MODE, YIELD_COUNT, STATE, instanceCount;

    public final Looper looper;
    public final PlayerListenerSet listeners;
    public final MediaEventReporter analyticsCollector;
    public final VideoSurfaceListener componentListener;
    public final AudioFocusManager audioFocusManager;
    /** The device's stream volume, watched for the listeners (events 29 and 30). */
    public final VolumeObserver2 volumeObserver;
    /** The volume range of the watched stream, last told to the listeners. */
    public IntPair volumeInfo;
    public PlaybackSessionWrapper session;
    public boolean playWhenReady;
    /** Whether silences are skipped (event 23). */
    public boolean flag;
    public float playerVolume = 1.0F;
    /** The volume last sent to the (absent) audio renderer: the player's volume times the focus volume. */
    public float appliedVolume = 1.0F;
    public Object videoOutput;
    public Surface ownedSurface;
    public int surfaceWidth;
    public int surfaceHeight;
    /** Operations handed to the player and not yet acknowledged (ProgressTask adds its delta). */
    public int queuedCount;
    /** Changes handed to the (absent) player engine that it has not yet reported back on. */
    public int pendingOps;
    /** Whether a reported change moved the position, why (currentLevel), and why play-when-ready changed (currentIndex). */
    public boolean hasPendingLevel;
    public int currentLevel;
    public int currentIndex;
    /** The window and position a seek asked for until the engine reports it. */
    public int pendingWindowIndex;
    public long pendingPositionUs;
    /** The playback info last reported: the empty timeline's, as nothing plays. */
    public PlaybackInfo lastPosition = new PlaybackInfo(Timeline.EMPTY_VALUE, new MediaPeriodId2(new CacheKey(new Object(), -1, -1, -1L, -1)), 0L, 0L);
    /** The playlist's media sources with their timelines, one for each of the timeline's parts; none here. */
    public final List<ValueHolder3> periodHolders = new ArrayList<>();
    /** The ad web view that hears of the formats played (MultiTaskRunnable kind 0); none, as nothing plays. */
    public final WeakReference viewHostRef = new WeakReference<>(null);
    /** The playback state: the position stays 0, as nothing plays. */
    public final State state = new State();

    public static final class State {
        public long position;
    }

    public PlayerStateHolder(PlayerSettings settings, PlayerWrapper wrapper) {
        this.looper = settings.looper;
        this.listeners = new PlayerListenerSet(new CopyOnWriteArraySet(), this.looper, HandlerFactory.DEFAULT, wrapper);
        this.analyticsCollector = new MediaEventReporter(HandlerFactory.DEFAULT);
        this.componentListener = new VideoSurfaceListener(this);
        this.audioFocusManager = new AudioFocusManager(settings.context, new Handler(this.looper), this.componentListener);
        this.volumeObserver = new VolumeObserver2(settings.context, new Handler(this.looper), this.componentListener);
        this.volumeInfo = new IntPair(this.volumeObserver.getMinVolume(), this.volumeObserver.audioManager.getStreamMaxVolume(this.volumeObserver.streamType));
    }

    /** The play-when-ready change reason for a focus command: 2 when focus stops a wanted playback, else 1. */
    public static int computeState(boolean playWhenReady, int playerCommand) {
        return playWhenReady && playerCommand != 1 ? 2 : 1;
    }

    /** A position in a period as a position in its window: this tree's periods start where their windows start. */
    public final long resolvePosition(Timeline timeline, MediaPeriodId2 periodId, long positionUs) {
        return positionUs;
    }

    /** Keeps the playback info the engine reported; no listener hears of it, as nothing plays. */
    public final void applyState(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed, boolean positionChanged, int positionChangeReason, long positionUs, int itemChangeReason) {
        this.lastPosition = info;
    }

    /** Nothing is ever played. */
    public final boolean isPlaying() {
        return false;
    }

    public final void updateState(boolean playWhenReady, int playerCommand, int reason) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
    }

    /** Keeps the volume; no renderer takes it. */
    public final void applyVolume(int trackType, int messageType, float volume) {
        this.appliedVolume = volume;
    }

    public final void checkThread() {
        if (Looper.myLooper() != this.looper) {
            throw new IllegalStateException();
        }
    }

    /** Nothing is rendered, so there is no frame to redraw. */
    public final void onRefreshRequested() {
    }

    public final void setVideoSurface(Surface surface) {
        if (this.ownedSurface != null && this.ownedSurface != surface) {
            this.ownedSurface.release();
            this.ownedSurface = null;
        }
        this.videoOutput = surface;
    }

    public final void onSurfaceSizeChanged(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    public final void register(PlaybackSessionWrapper session) {
        this.session = session;
    }

    // The player's queries that PlayerWrapper passes on (their names are obfuscated, so which query each is isn't
    // known): an empty player answers 0 for each index, count and time, the empty timeline, no tracks and false.
    public final int a() {
        return 0;
    }

    public final int b() {
        return 0;
    }

    public final int c() {
        return 0;
    }

    public final int d() {
        return 0;
    }

    public final int e() {
        return 0;
    }

    public final int f() {
        return 0;
    }

    public final long h() {
        return 0L;
    }

    public final long i() {
        return 0L;
    }

    public final Timeline k() {
        return Timeline.EMPTY_VALUE;
    }

    public final EnabledTypeSet l() {
        return EnabledTypeSet.EMPTY;
    }

    public final boolean m() {
        return false;
    }

    public final boolean o() {
        return false;
    }
}
