/*
 * Turns player callbacks into analytics events. Each listener method builds an Owner2 snapshot
 * through one of the eventFor helpers, stores it in events under a numeric event id, and gives a
 * callback to PlayerListenerSet to queue and flush. createEvent builds snapshots from the player's
 * live state plus a timeline and period chosen through matchResolver's keys. setPlayer must run
 * before any callback, because the helpers require a non-null player, and it rebinds the listener
 * set to the player's looper. period and window are reused scratch objects passed into timeline
 * lookups.
 */
package app.core2;

import android.os.Looper;
import android.util.SparseArray;

import app.connection.ParcelColorHelper;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class MediaEventReporter implements PlayerListener {
    /**
     * Scratch period filled by Timeline.getPeriodByUid; the same instance is given to
     * matchResolver at construction.
     */
    public final PeriodInfo period;
    public final MatchResolver matchResolver;
    public final HandlerFactory handlerFactory;
    /**
     * Latest snapshot sent for each event id; each sendEvent replaces the earlier one for its id.
     */
    public final SparseArray events;
    /**
     * Null until setPlayer; before then every eventFor helper fails with NullPointerException.
     */
    public PlayerInterface player;
    public CallbackMarker2 handlerWrapper;
    /**
     * setPlayer replaces this with a set bound to the player's looper, keeping the same underlying
     * listener collection.
     */
    public PlayerListenerSet listeners;
    /**
     * Scratch window filled by Timeline.getWindow in createEvent.
     */
    public final TimelineWindow window;
    /**
     * Cleared when a position discontinuity has reason 1.
     */
    public boolean ignoreNextPosition;

    public MediaEventReporter(HandlerFactory handlerFactory) {
        Objects.requireNonNull(handlerFactory);
        this.handlerFactory = handlerFactory;
        // Before any player is set, listeners are bound to this looper with a fixed identity
        // binding; setPlayer swaps both.
        Looper looper = MediaUtil.getCurrentLooper();
        ParcelColorHelper identity = ParcelColorHelper.quaternaryInstance;
        CopyOnWriteArraySet set = new CopyOnWriteArraySet();
        this.listeners = new PlayerListenerSet(set, looper, handlerFactory, identity);
        this.period = new PeriodInfo();
        this.window = new TimelineWindow();
        this.matchResolver = new MatchResolver(this.period);
        this.events = new SparseArray();
    }

    public final void setPlayer(PlayerInterface player, Looper looper) {
        // A player may be replaced only while matchResolver has no candidate periods; the first
        // call passes whatever the candidates hold.
        Assertions.checkState(this.player == null || this.matchResolver.candidates.isEmpty());
        Objects.requireNonNull(player);
        this.player = player;
        this.handlerWrapper = this.handlerFactory.create(looper, null);
        PlayerListenerSet listenerSet = this.listeners;
        PlayerBinding playerBinding = new PlayerBinding(this, player);
        // Reuses the existing listener collection so listeners added earlier stay registered, but
        // delivers on the new looper through a PlayerBinding tied to this player.
        this.listeners = new PlayerListenerSet(listenerSet.listenerSet, looper, listenerSet.handlerFactory, playerBinding);
    }

    public final Owner2 currentEvent() {
        // Uses the fallback key, which onMediaItemTransition and onPositionDiscontinuity recompute
        // from the player.
        return eventForPeriod(this.matchResolver.fallbackKey);
    }

    @RequiresNonNull({"player"})
    public final Owner2 createEvent(Timeline timeline, int windowIndex, MediaPeriodId2 mediaPeriodId) {
        MediaPeriodId2 mediaPeriodId2;
        // An empty timeline drops the period id, so the snapshot is reported at window level only.
        if (timeline.isEmpty()) {
            mediaPeriodId2 = null;
        } else {
            mediaPeriodId2 = mediaPeriodId;
        }

        long realtimeMs = this.handlerFactory.getTimeoutMillis();
        // Positions are read from the player only when the snapshot is for the timeline and window
        // the player is on now.
        boolean isCurrentWindow = timeline.equals(this.player.getCurrentTimeline()) && windowIndex == this.player.getCurrentWindowIndex();
        long windowPositionUs = 0L;
        // For an ad period the content position is taken only if the player is in that exact ad,
        // with the same group and index; otherwise the position stays 0.
        if (mediaPeriodId2 != null && mediaPeriodId2.hasGroup()) {
            if (isCurrentWindow && this.player.getCurrentAdGroupIndex() == mediaPeriodId2.group && this.player.getCurrentAdIndexInAdGroup() == mediaPeriodId2.index) {
                windowPositionUs = this.player.getContentPosition();
            }
        } else if (isCurrentWindow) {
            // Content in the player's current window uses the live playback position.
            windowPositionUs = this.player.getCurrentPosition();
        } else if (!timeline.isEmpty()) {
            // For another window of a non-empty timeline, the window is loaded into the scratch
            // object and the position is MediaUtil.toUs(0L).
            Objects.requireNonNull(timeline.getWindow(windowIndex, this.window, 0L));
            windowPositionUs = MediaUtil.toUs(0L);
        }

        // The snapshot holds both the event's own timeline and window and the player's current
        // ones, plus the fallback key, content position and total buffered duration read at this
        // moment.
        return new Owner2(realtimeMs, timeline, windowIndex, mediaPeriodId2, windowPositionUs, this.player.getCurrentTimeline(), this.player.getCurrentWindowIndex(), this.matchResolver.fallbackKey, this.player.getContentPosition(), this.player.getTotalBufferedDuration());
    }

    public final void sendEvent(Owner2 owner, int eventId, ResultCallback2 callback) {
        // Every listener callback goes through here, so the stored snapshot for an id is always
        // the one most recently dispatched with it.
        this.events.put(eventId, owner);
        PlayerListenerSet listenerSet = this.listeners;
        listenerSet.queueEvent(eventId, callback);
        listenerSet.flushEvents();
    }

    public final Owner2 eventForPeriod(MediaPeriodId2 mediaPeriodId) {
        Objects.requireNonNull(this.player);

        Timeline timeline = null;
        // A period known to matchResolver gives its own timeline, and getPeriodByUid, writing into
        // the scratch period, finds the window that owns it.
        if (mediaPeriodId != null) {
            timeline = (Timeline) this.matchResolver.result.get(mediaPeriodId);
        }

        if (mediaPeriodId != null && timeline != null) {
            return this.createEvent(timeline, timeline.getPeriodByUid(mediaPeriodId.value, this.period).windowIndex, mediaPeriodId);
        }

        int currentWindowIndex = this.player.getCurrentWindowIndex();
        Timeline currentTimeline = this.player.getCurrentTimeline();
        // An index past the end of the player's timeline gets an empty timeline instead; for
        // example, index 3 with 3 windows falls back to Timeline.EMPTY_VALUE, which also makes
        // createEvent drop any period id.
        if (currentWindowIndex >= currentTimeline.getWindowCount()) {
            currentTimeline = Timeline.EMPTY_VALUE;
        }

        return this.createEvent(currentTimeline, currentWindowIndex, null);
    }

    public final Owner2 eventForWindow(int windowIndex, MediaPeriodId2 mediaPeriodId) {
        PlayerInterface playerInterface = this.player;
        Objects.requireNonNull(playerInterface);
        // A period id unknown to matchResolver is given an empty timeline, which makes createEvent
        // drop that period id and report only the window index.
        if (mediaPeriodId != null) {
            if (this.matchResolver.result.get(mediaPeriodId) != null) {
                return this.eventForPeriod(mediaPeriodId);
            }
            return this.createEvent(Timeline.EMPTY_VALUE, windowIndex, mediaPeriodId);
        }
        Timeline currentTimeline = playerInterface.getCurrentTimeline();
        // Same bounds guard as in eventForPeriod: a window index the current timeline lacks falls
        // back to an empty timeline.
        if (windowIndex >= currentTimeline.getWindowCount()) {
            currentTimeline = Timeline.EMPTY_VALUE;
        }
        return this.createEvent(currentTimeline, windowIndex, null);
    }

    public final Owner2 eventForPreferred() {
        return eventForPeriod(matchResolver.preferredKey);
    }

    public final Owner2 eventForSecondary() {
        // The volume, video size, shuffle mode and audio attribute callbacks take their snapshot
        // from this key.
        return eventForPeriod(matchResolver.secondaryKey);
    }

    public final Owner2 eventForError(PlaybackError error) {
        MediaPeriodId2 key = null;
        // Only a MediaIdError carrying a cache key can name a period; any other error, or one
        // without a key, is reported against the current event.
        if ((error instanceof MediaIdError)) {
            CacheKey cacheKey = ((MediaIdError) error).mediaPeriodKey;
            if (cacheKey != null) {
                key = new MediaPeriodId2(cacheKey);
            }
            if (key != null) {
                return eventForPeriod(key);
            }
        }
        return currentEvent();
    }

    @Override
    public final void onIdle() {
        Owner2 event = currentEvent();
        // Id -1 is used here and in onPlaybackSuppressionReasonChanged, so the two share one
        // stored snapshot slot.
        sendEvent(event, -1, new IdleEvent(event, 11));
    }

    @Override
    public final void onRepeatMode(int repeatMode) {
        Owner2 event = currentEvent();
        sendEvent(event, 6, new ResultCallback9(event));
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        Owner2 event = eventForError(error);
        // onPlayerError and onPlayerErrorChanged both send id 10, so whichever runs later replaces
        // the stored snapshot for that id.
        sendEvent(event, 10, new CallbackBinding(event, error));
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
        Owner2 event = eventForError(error);
        sendEvent(event, 10, new ByteSink(event, error));
    }

    @Override
    public final void onPlaybackParametersChanged(IntPair pair) {
        Owner2 event = currentEvent();
        sendEvent(event, 29, new ResultHolder3(event, pair));
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Owner2 event = currentEvent();
        sendEvent(event, 3, new LoadingEvent(event));
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadData, LongConsumer loadConsumer) {
        Owner2 event = eventForWindow(windowIndex, mediaPeriodId);
        // Load callbacks use ids from 1000 up: canceled 1000, started 1001, completed 1002, error
        // 1003 and the period event 1004. Each takes its snapshot from the window and period the
        // load belongs to, not from the player's current position.
        sendEvent(event, 1001, new SynchronizedCallback(event, loadData, loadConsumer));
    }

    @Override
    public final void onVolumeChanged(float volume) {
        Owner2 event = eventForSecondary();
        sendEvent(event, 22, new VolumeEvent(event));
    }

    @Override
    public final void onPeriodEvent(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadConsumer) {
        Owner2 event = eventForWindow(windowIndex, mediaPeriodId);
        sendEvent(event, 1004, new TaskCallback(event, loadConsumer, 6));
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Owner2 event = currentEvent();
        sendEvent(event, 7, new IsPlayingEvent(event));
    }

    @Override
    public final void onTracksChanged(TracksInfo tracks) {
        Owner2 event = currentEvent();
        sendEvent(event, 13, new TimedResultTask(event, tracks));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadData, LongConsumer loadConsumer) {
        Owner2 event = eventForWindow(windowIndex, mediaPeriodId);
        sendEvent(event, 1002, new SkipListMapFactory());
    }

    @Override
    public final void onMediaItemTransition(int reason) {
        MatchResolver resolver = this.matchResolver;
        PlayerInterface playerInterface = this.player;
        Objects.requireNonNull(playerInterface);
        // The fallback key is recomputed from the player and the timeline re-resolved before
        // currentEvent, so the snapshot reflects the new media item.
        resolver.fallbackKey = MatchResolver.findMatch(playerInterface, resolver.candidates, resolver.preferredKey, resolver.context);
        resolver.resolve(playerInterface.getCurrentTimeline());
        Owner2 c = currentEvent();
        sendEvent(c, 0, new CallbackAdapter4(c));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Owner2 event = currentEvent();
        sendEvent(event, 5, new TaskDispatcher(event));
    }

    @Override
    public final void onMetadata(MetadataInfo metadata) {
        Owner2 event = currentEvent();
        sendEvent(event, 14, new DeferredAction(event, metadata, 4));
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Owner2 event = currentEvent();
        sendEvent(event, 4, new PlaybackStateEvent(event, playbackState));
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        Owner2 event = eventForSecondary();
        sendEvent(event, 24, new VideoSizeEvent(event));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(boolean playbackSuppressed, int playbackSuppressionReason) {
        sendEvent(currentEvent(), -1, new ShuffleModeEvent());
    }

    @Override
    public final void onShuffleModeChanged(boolean shuffleModeEnabled) {
        Owner2 event = eventForSecondary();
        sendEvent(event, 23, new ShuffleModeEvent(event, shuffleModeEnabled));
    }

    @Override
    public final void onMediaItemChanged(MediaItem mediaItem, int reason) {
        Owner2 event = currentEvent();
        sendEvent(event, 1, new MediaItemEvent(event, mediaItem));
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadData, LongConsumer loadConsumer, IOException exception, boolean wasCanceled) {
        Owner2 event = eventForWindow(windowIndex, mediaPeriodId);
        sendEvent(event, 1003, new LoadErrorEvent(event, loadData, loadConsumer, exception, wasCanceled));
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, boolean wasCanceled) {
        sendEvent(currentEvent(), 30, new TraceHelper());
    }

    @Override
    public final void onSeekProcessed(AdResponse adResponse) {
        Owner2 event = currentEvent();
        sendEvent(event, 12, new DeferredAction(event, adResponse, 3));
    }

    @Override
    public final void onPositionDiscontinuity(EventInfo oldPosition, EventInfo newPosition, int reason) {
        // A discontinuity with reason 1 clears ignoreNextPosition.
        if (reason == 1) {
            this.ignoreNextPosition = false;
            reason = 1;
        }
        MatchResolver resolver = this.matchResolver;
        PlayerInterface playerInterface = this.player;
        Objects.requireNonNull(playerInterface);
        // Unlike a media item transition, only the fallback key is recomputed here; the timeline
        // is not re-resolved.
        resolver.fallbackKey = MatchResolver.findMatch(playerInterface, resolver.candidates, resolver.preferredKey, resolver.context);
        Owner2 event = currentEvent();
        sendEvent(event, 11, new IndexSetter(event, reason, oldPosition, newPosition));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadData, LongConsumer loadConsumer) {
        Owner2 event = eventForWindow(windowIndex, mediaPeriodId);
        sendEvent(event, 1000, new SynchronizedCallback(event, loadData, loadConsumer));
    }

    @Override
    public final void onAudioAttributesChanged(AudioInfo audioInfo) {
        Owner2 event = eventForSecondary();
        sendEvent(event, 25, new AudioAttributesEvent(event, audioInfo));
    }

    @Override
    public final void onEvents(EnabledTypeSet events) {
        Owner2 event = currentEvent();
        sendEvent(event, 2, new Base64Buffer(event, events, 3));
    }
}
