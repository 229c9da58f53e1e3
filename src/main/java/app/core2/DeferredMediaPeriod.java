package app.core2;

import java.io.IOException;
import java.util.Objects;

public final class DeferredMediaPeriod implements PlaybackPeriod, ListenerRegistry4 {
    public ListenerRegistry4 callback;
    public final BlockAllocator allocator;
    public long pendingPositionUs;
    public final MediaPeriodId2 periodId;
    public PlaybackPeriod period;
    public MediaSourceCallbacks mediaSource;
    public final long startPositionUs;

    public DeferredMediaPeriod(MediaPeriodId2 mediaPeriodId2, BlockAllocator allocation, long startPositionUs) {
        this.periodId = mediaPeriodId2;
        this.allocator = allocation;
        this.startPositionUs = startPositionUs;
        this.pendingPositionUs = -9223372036854775807L;
    }

    @Override
    public final long getNextLoadPositionUs() {
        PlaybackPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.getNextLoadPositionUs();
    }

    @Override
    public final boolean isLoading() {
        PlaybackPeriod period = this.period;
        return period != null && period.isLoading();
    }

    @Override
    public final long readDiscontinuity() {
        PlaybackPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.readDiscontinuity();
    }

    @Override
    public final void onContinueLoadingRequested(LoadableUnit loadableUnit) {
        PlaybackPeriod source = (PlaybackPeriod) loadableUnit;
        ListenerRegistry4 callback = this.callback;
        int i = MediaUtil.SDK_VERSION;
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        PlaybackPeriod period = this.period;
        return period != null && period.continueLoading(positionUs);
    }

    @Override
    public final long getBufferedPositionUs() {
        PlaybackPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.getBufferedPositionUs();
    }

    public final void createPeriod(MediaPeriodId2 mediaPeriodId2) {
        long positionUs = this.startPositionUs;
        long pendingUs = this.pendingPositionUs;
        if (pendingUs != -9223372036854775807L) {
            positionUs = pendingUs;
        }
        MediaSourceCallbacks mediaSourceCallbacks = this.mediaSource;
        Objects.requireNonNull(mediaSourceCallbacks);
        PlaybackPeriod createdPeriod = mediaSourceCallbacks.createPeriod(mediaPeriodId2, this.allocator, positionUs);
        this.period = createdPeriod;
        if (this.callback != null) {
            createdPeriod.prepare(this, positionUs);
        }
    }

    @Override
    public final void discardBuffer(long positionUs) {
        PlaybackPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        period.discardBuffer(positionUs);
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        PlaybackPeriod period = this.period;
        if (period != null) {
            period.maybeThrowPrepareError();
            return;
        }
        MediaSourceCallbacks mediaSourceCallbacks = this.mediaSource;
        if (mediaSourceCallbacks != null) {
            mediaSourceCallbacks.maybeThrowPrepareError();
        }
    }

    @Override
    public final TrackGroupSet getTrackGroups() {
        PlaybackPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.getTrackGroups();
    }

    @Override
    public final void prepare(ListenerRegistry4 callback, long positionUs) {
        this.callback = callback;
        PlaybackPeriod period = this.period;
        if (period != null) {
            long preparePositionUs = this.startPositionUs;
            long pendingUs = this.pendingPositionUs;
            if (pendingUs != -9223372036854775807L) {
                preparePositionUs = pendingUs;
            }
            period.prepare(this, preparePositionUs);
        }
    }

    @Override
    public final long selectTracks(SelectedTrack[] selectedTracks, boolean[] mayRetainStreamFlags, AdStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long selectPositionUs;
        long pendingUs = this.pendingPositionUs;
        if (pendingUs == -9223372036854775807L || positionUs != this.startPositionUs) {
            selectPositionUs = positionUs;
        } else {
            selectPositionUs = pendingUs;
            this.pendingPositionUs = -9223372036854775807L;
        }
        PlaybackPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.selectTracks(selectedTracks, mayRetainStreamFlags, streams, streamResetFlags, selectPositionUs);
    }

    @Override
    public final void onPrepared(PlaybackPeriod playbackPeriod) {
        ListenerRegistry4 callback = this.callback;
        int i = MediaUtil.SDK_VERSION;
        callback.onPrepared(this);
    }

    @Override
    public final long seekToUs(long positionUs) {
        PlaybackPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.seekToUs(positionUs);
    }

    @Override
    public final long seekWithOptions(long positionUs, SeekRange seekRange) {
        PlaybackPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.seekWithOptions(positionUs, seekRange);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        PlaybackPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        period.reevaluateBuffer(positionUs);
    }
}
