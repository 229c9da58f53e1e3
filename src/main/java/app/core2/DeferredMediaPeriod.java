/*
 * Stands in for a media period before the real one exists. It stores the period id, allocator and
 * start position, and once createPeriod runs with a media source set, it creates the inner period
 * and forwards most calls to it. Callbacks from the inner period are passed on to the outer
 * callback with this wrapper as the source. A pending position, held at an unset sentinel until
 * other code assigns it, overrides the start position when the inner period is created or
 * prepared, and is consumed once by selectTracks. Calls that use the period without a null check
 * require createPeriod to have run first.
 */
package app.core2;

import java.io.IOException;
import java.util.Objects;

public final class DeferredMediaPeriod implements MediaPeriod, ListenerRegistry4 {
    /**
     * Outer callback stored by prepare; in createPeriod, whether it is set decides if the new
     * period is prepared at once.
     */
    public ListenerRegistry4 callback;
    public final BlockAllocator allocator;
    /**
     * The sentinel -9223372036854775807L means no pending position; any other value takes
     * precedence over startPositionUs.
     */
    public long pendingPositionUs;
    public final MediaPeriodId2 periodId;
    /**
     * Null until createPeriod runs.
     */
    public MediaPeriod period;
    /**
     * Must be set before createPeriod, which rejects a null source through requireNonNull.
     */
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
        // Requires createPeriod to have run, because the period is used without a null check, as
        // in the other direct forwards below.
        MediaPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.getNextLoadPositionUs();
    }

    @Override
    public final boolean isLoading() {
        MediaPeriod period = this.period;
        // Reports not loading while no inner period exists, instead of failing.
        return period != null && period.isLoading();
    }

    @Override
    public final long getAdjustedSeekPositionUs() {
        MediaPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.getAdjustedSeekPositionUs();
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader loadableUnit) {
        MediaPeriod source = (MediaPeriod) loadableUnit;
        ListenerRegistry4 callback = this.callback;
        int i = MediaUtil.SDK_VERSION;
        // Passes the request on with this wrapper as the loader, so the outer callback only sees
        // the deferred period.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        MediaPeriod period = this.period;
        // Returns false while there is no inner period, so early loading requests are refused.
        return period != null && period.continueLoading(positionUs);
    }

    @Override
    public final long getBufferedPositionUs() {
        MediaPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.getBufferedPositionUs();
    }

    public final void createPeriod(MediaPeriodId2 mediaPeriodId2) {
        // Uses the pending position if one is set, else startPositionUs; for example, start 0 with
        // pending 5000000 creates the period at 5000000.
        long positionUs = this.startPositionUs;
        long pendingUs = this.pendingPositionUs;
        if (pendingUs != -9223372036854775807L) {
            positionUs = pendingUs;
        }
        MediaSourceCallbacks mediaSourceCallbacks = this.mediaSource;
        Objects.requireNonNull(mediaSourceCallbacks);
        MediaPeriod createdPeriod = mediaSourceCallbacks.createPeriod(mediaPeriodId2, this.allocator, positionUs);
        this.period = createdPeriod;
        // Prepares at once only if prepare was already called; otherwise prepare starts it later,
        // so createPeriod and prepare may come in either order.
        if (this.callback != null) {
            createdPeriod.prepare(this, positionUs);
        }
    }

    @Override
    public final void discardBuffer(long positionUs) {
        MediaPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        period.discardBuffer(positionUs);
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        // Prefers the inner period's error; before it exists, any error from the media source, if
        // one is set, is raised instead.
        MediaPeriod period = this.period;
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
    public final TrackGroupArray getTrackGroups() {
        MediaPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.getTrackGroups();
    }

    @Override
    public final void prepare(ListenerRegistry4 callback, long positionUs) {
        // The callback is stored even when no period exists yet, so createPeriod can prepare the
        // period once it is made.
        this.callback = callback;
        MediaPeriod period = this.period;
        if (period != null) {
            // Same position rule as createPeriod; the pending position is not cleared here, only
            // in selectTracks.
            long preparePositionUs = this.startPositionUs;
            long pendingUs = this.pendingPositionUs;
            if (pendingUs != -9223372036854775807L) {
                preparePositionUs = pendingUs;
            }
            period.prepare(this, preparePositionUs);
        }
    }

    @Override
    public final long selectTracks(TrackSelection[] selectedTracks, boolean[] mayRetainStreamFlags, AdStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long selectPositionUs;
        long pendingUs = this.pendingPositionUs;
        // The pending position replaces positionUs only when the caller asks for the start
        // position, and it is then cleared so it applies once. For example, with start 0 and
        // pending 2000000, positionUs 0 selects at 2000000, and a second call with 0 selects at 0.
        if (pendingUs == -9223372036854775807L || positionUs != this.startPositionUs) {
            selectPositionUs = positionUs;
        } else {
            selectPositionUs = pendingUs;
            this.pendingPositionUs = -9223372036854775807L;
        }
        MediaPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.selectTracks(selectedTracks, mayRetainStreamFlags, streams, streamResetFlags, selectPositionUs);
    }

    @Override
    public final void onChildPrepared(MediaPeriod playbackPeriod) {
        ListenerRegistry4 callback = this.callback;
        int i = MediaUtil.SDK_VERSION;
        // Reports preparation with this wrapper as the prepared period.
        callback.onChildPrepared(this);
    }

    @Override
    public final long seekToUs(long positionUs) {
        MediaPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.seekToUs(positionUs);
    }

    @Override
    public final long seekWithOptions(long positionUs, SeekRange seekRange) {
        MediaPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        return period.seekWithOptions(positionUs, seekRange);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        MediaPeriod period = this.period;
        int i = MediaUtil.SDK_VERSION;
        period.reevaluateBuffer(positionUs);
    }
}
