/*
 * Converts between outer and inner time. Positions passed in have offsetUs subtracted before they
 * reach the wrapped period, and positions returned have it added. selectTracks wraps streams in
 * OffsetSampleStream so their sample times shift too. prepare makes this object the wrapped
 * period's callback, so its events come back here and go out with this wrapper as the source.
 * prepare must run before those events arrive.
 */
package app.core2;

import java.io.IOException;

/** A media period whose times stand offsetUs later than those of the period it wraps. */
public class OffsetMediaPeriod implements MediaPeriod, ListenerRegistry4 {
    /**
     * This marker of an unknown time is passed through getAdjustedSeekPositionUs unshifted, so
     * callers still recognise it.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final MediaPeriod period;
    public final long offsetUs;
    public ListenerRegistry4 callback;

    public OffsetMediaPeriod(MediaPeriod period, long offsetUs) {
        this.period = period;
        this.offsetUs = offsetUs;
    }

    /**
     * Long.MIN_VALUE is passed through unchanged, so adding the offset cannot wrap it around. For
     * example, with offsetUs 1000, 5000 becomes 6000.
     */
    private long shift(long periodTimeUs) {
        return periodTimeUs == Long.MIN_VALUE ? Long.MIN_VALUE : periodTimeUs + offsetUs;
    }

    @Override
    public long getAdjustedSeekPositionUs() {
        long positionUs = period.getAdjustedSeekPositionUs();
        return positionUs == TIME_UNSET ? TIME_UNSET : positionUs + offsetUs;
    }

    @Override
    public long getBufferedPositionUs() {
        return shift(period.getBufferedPositionUs());
    }

    @Override
    public long getNextLoadPositionUs() {
        return shift(period.getNextLoadPositionUs());
    }

    @Override
    public void discardBuffer(long positionUs) {
        // Inner positions are outer positions minus the offset. For example, outer 7000 with
        // offset 2000 reaches the period as 5000.
        period.discardBuffer(positionUs - offsetUs);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        period.maybeThrowPrepareError();
    }

    @Override
    public boolean isLoading() {
        return period.isLoading();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return period.continueLoading(positionUs - offsetUs);
    }

    @Override
    public void prepare(ListenerRegistry4 callback, long positionUs) {
        this.callback = callback;
        // This wrapper is passed instead of the caller's callback, so child events return through
        // onChildPrepared. Storing callback first keeps it set if the period calls back during
        // prepare.
        period.prepare(this, positionUs - offsetUs);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        period.reevaluateBuffer(positionUs - offsetUs);
    }

    @Override
    public long seekToUs(long positionUs) {
        // The period may settle on a position other than the one asked for, so its answer is
        // shifted back. For example, outer 7000 with offset 2000 asks for 5000; if the period
        // lands at 4800, the result is 6800.
        return period.seekToUs(positionUs - offsetUs) + offsetUs;
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, AdStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Each OffsetSampleStream is unwrapped to its delegate so the inner period sees its own
        // streams. Any non-null entry of another type makes the cast throw.
        AdStream[] childStreams = new AdStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleStream stream = (OffsetSampleStream) streams[i];
            childStreams[i] = stream == null ? null : stream.delegate;
        }
        long startPositionUs = period.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs - offsetUs);
        // Null stays null, and a delegate that did not change keeps its existing wrapper. A new or
        // replaced delegate gets a fresh wrapper with the same offset.
        for (int i = 0; i < streams.length; i++) {
            AdStream childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else if (streams[i] == null || ((OffsetSampleStream) streams[i]).delegate != childStream) {
                streams[i] = new OffsetSampleStream(childStream, offsetUs);
            }
        }
        return startPositionUs + offsetUs;
    }

    @Override
    public long seekWithOptions(long positionUs, SeekRange seekParameters) {
        return period.seekWithOptions(positionUs - offsetUs, seekParameters) + offsetUs;
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        // Track groups carry no times, so they pass through unshifted.
        return period.getTrackGroups();
    }

    @Override
    public void onChildPrepared(MediaPeriod child) {
        // callback is null if prepare never ran, and then this throws NullPointerException.
        callback.onChildPrepared(this);
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader loader) {
        callback.onContinueLoadingRequested(this);
    }
}
