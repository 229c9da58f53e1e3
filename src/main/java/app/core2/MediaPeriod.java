/*
 * Methods for one period of media: preparing it with a callback, choosing tracks, seeking, and
 * reporting buffered and next-load positions. Positions are in microseconds, as the Us suffix
 * marks. selectTracks takes parallel arrays of selections, retain flags, streams and reset flags.
 */
package app.core2;

import java.io.IOException;

public interface MediaPeriod extends SequenceableLoader {
    long getAdjustedSeekPositionUs();

    @Override
    long getBufferedPositionUs();

    @Override
    long getNextLoadPositionUs();

    @Override
    void discardBuffer(long positionUs);

    void maybeThrowPrepareError() throws IOException;

    @Override
    boolean isLoading();

    @Override
    boolean continueLoading(long positionUs);

    void prepare(ListenerRegistry4 callback, long positionUs);

    void reevaluateBuffer(long positionUs);

    long seekToUs(long positionUs);

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, AdStream[] streams, boolean[] streamResetFlags, long positionUs);

    long seekWithOptions(long positionUs, SeekRange seekParameters);

    TrackGroupArray getTrackGroups();
}
