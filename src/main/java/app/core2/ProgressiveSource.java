/*
 * Media source for a single item that creates a progressive media period on each request and
 * publishes a one-period timeline. prepareSourceInternal stores the transfer listener, which later
 * periods attach to their data sources, and publishes the first timeline. updatePlaybackState
 * republishes the timeline only when position, dynamic or seekable state changes, or when no
 * update has happened yet. releasePeriod tears a period down by clearing its sample queues,
 * cancelling and shutting down its loader, and dropping pending handler messages.
 */
package app.core2;

import android.net.Uri;
import android.os.Looper;

import java.util.Objects;

public final class ProgressiveSource extends BaseMediaSource {
    public boolean windowDynamic;
    public boolean windowSeekable;
    /**
     * Starts true and is cleared by the first updatePlaybackState. While it is true, published
     * timelines are wrapped in ForwardingTimeline2 and any update republishes.
     */
    public boolean timelineNeedsUpdate;
    public EventListener2 transferListener;
    /**
     * Starts at Long.MIN_VALUE + 1, the value that updatePlaybackState reads as keeping the
     * current position.
     */
    public long pendingSeekPositionUs;
    public final DataSourceFactory dataSourceFactory;
    public final LoadErrorPolicy loadErrorHandlingPolicy;
    public final Futures allocator;
    public final int continueLoadingCheck;
    public final CallbackAdapter4 drmManager;
    public final PlaybackProperties mediaItem;
    public final MediaItem mediaItemInfo;

    public ProgressiveSource(MediaItem mediaItemInfo, DataSourceFactory dataSourceFactory, CallbackAdapter4 drmManager, Futures allocator, int continueLoadingCheck) {
        super();
        // The load error policy is always the default one, since no constructor argument sets it.
        DefaultLoadErrorPolicy loadPolicy = LoadErrorPolicy.DEFAULT;
        // The media item must carry playback properties; otherwise construction fails with
        // NullPointerException.
        Objects.requireNonNull(mediaItemInfo.playbackProperties);
        this.mediaItem = mediaItemInfo.playbackProperties;
        this.mediaItemInfo = mediaItemInfo;
        this.dataSourceFactory = dataSourceFactory;
        this.drmManager = drmManager;
        this.loadErrorHandlingPolicy = loadPolicy;
        this.allocator = allocator;
        this.continueLoadingCheck = continueLoadingCheck;
        this.timelineNeedsUpdate = true;
        this.pendingSeekPositionUs = -9223372036854775807L;
    }

    @Override
    public final MediaPeriod createPeriod(MediaPeriodId2 periodId, BlockAllocator periodAllocator, long startPositionUs) {
        DataSource dataSource = this.dataSourceFactory.createDataSource();
        // The listener exists only after prepareSourceInternal. Periods created before that get
        // data sources without it.
        EventListener2 listenerToAdd = this.transferListener;
        if (listenerToAdd != null) {
            dataSource.addTransferListener(listenerToAdd);
        }

        Uri uri = this.mediaItem.uri;
        ensurePlayerId();
        // drmManager.target is cast to TrackLoader to build this period's extractor prober.
        TrackLoader target = (TrackLoader) this.drmManager.target;
        ExtractorProber extractorProber = new ExtractorProber(target);
        LoadErrorPolicy policy = this.loadErrorHandlingPolicy;
        // Both event dispatchers are scoped to window index 0 and the given period id.
        ListenerDispatcher listener = this.eventDispatcher.withWindowAndPeriod(0, periodId);
        ListenerState dispatcher = this.drmEventDispatcher.copyWith(0, periodId);
        Objects.requireNonNull(this.mediaItem);
        return new ProgressiveMediaPeriod(uri, dataSource, extractorProber, policy, listener, dispatcher, this, periodAllocator, this.continueLoadingCheck);
    }

    @Override
    public final MediaItem getTrackGroups() {
        return this.mediaItemInfo;
    }

    @Override
    public final void releasePeriod(MediaPeriod period) {
        ProgressiveMediaPeriod progressivePeriod = (ProgressiveMediaPeriod) period;
        // Sample queues are reset only for prepared periods, and each queue also drops its current
        // session and session format.
        if (progressivePeriod.prepared) {
            SampleQueue[] queues = progressivePeriod.sampleQueues;
            int count = queues.length;
            int index;
            for (index = 0; index < count; ++index) {
                SampleQueue queue = queues[index];
                queue.resetQueue();
                if (queue.currentSession != null) {
                    queue.currentSession = null;
                    queue.sessionFormat = null;
                }
            }
        }

        LoaderHolder loader = progressivePeriod.loader;
        LoadHandler task = loader.currentTask;
        if (task != null) {
            task.cancel(true);
        }
        // The final task is queued before shutdown, so it still runs after any running load has
        // been cancelled.
        loader.executor.execute(new TypedRunnable(progressivePeriod, 5));
        loader.executor.shutdown();
        // Removes every pending handler callback and message, then detaches the callback and marks
        // the period released.
        progressivePeriod.handler.removeCallbacksAndMessages(null);
        progressivePeriod.callback = null;
        progressivePeriod.released = true;
    }

    @Override
    public final void disableSource() {
    }

    @Override
    public final void releaseSourceInternal() {
    }

    @Override
    public final void prepareSourceInternal(EventListener2 listener) {
        this.transferListener = listener;
        // Must run on a thread that has a Looper; otherwise it throws NullPointerException.
        Objects.requireNonNull(Looper.myLooper());
        ensurePlayerId();
        this.refreshSourceInfo();
    }

    public final void refreshSourceInfo() {
        Object initMarker = SinglePeriodTimeline.INIT_MARKER;
        long positionUs = this.pendingSeekPositionUs;
        // The same position fills both of the first two arguments. Live configuration is passed
        // only when the window is seekable.
        Timeline timeline = new SinglePeriodTimeline(positionUs, positionUs, this.windowDynamic, this.mediaItemInfo, this.windowSeekable ? this.mediaItemInfo.liveConfiguration : null);
        Timeline published = this.timelineNeedsUpdate ? new ForwardingTimeline2(timeline) : timeline;
        this.refreshSourceInfo(published);
    }

    public final void updatePlaybackState(long positionUs, boolean dynamic, boolean seekable) {
        // The unset value keeps the current position. After the first update, a call with it and
        // unchanged flags returns without publishing.
        if (positionUs == -9223372036854775807L) {
            positionUs = this.pendingSeekPositionUs;
        }

        // Republishing is skipped only when an update has already happened and position, dynamic
        // and seekable state all match.
        if (!this.timelineNeedsUpdate && this.pendingSeekPositionUs == positionUs && this.windowDynamic == dynamic) {
            if (this.windowSeekable == seekable) {
                return;
            }
        }

        this.pendingSeekPositionUs = positionUs;
        this.windowDynamic = dynamic;
        this.windowSeekable = seekable;
        this.timelineNeedsUpdate = false;
        this.refreshSourceInfo();
    }
}
