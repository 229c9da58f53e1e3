/*
 * Combines several media periods into one. prepare and maybeThrowPrepareError go to every period,
 * and getTrackGroups joins their groups in period order. selectTracks sends each selection to the
 * period that owns its group, and each existing stream back to the period that made it. Periods
 * left holding a stream become the enabled set, which buffering, loading, discard and seek use.
 * The first period leads the position: its selection result and discontinuity are the values
 * returned. Other periods that must follow and land elsewhere cause an IllegalStateException.
 */
package app.core2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;

/** The media period a MultiSourceLoader makes: one period of each of its sources, played side by side. */
public class CompositeTracker implements MediaPeriod2 {
    /**
     * Marker for "no value"; readDiscontinuity treats any other value from a period as a reported
     * discontinuity.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final MediaPeriod2[] periods;
    /**
     * Periods holding at least one stream after the last selectTracks. Until then it is empty, so
     * position queries report MIN_VALUE and seekToUs returns its argument.
     */
    public MediaPeriod2[] enabledPeriods = new MediaPeriod2[0];
    /**
     * Keyed by object identity: each stream maps to the index of the period that produced it. This
     * lets the next selectTracks return each stream to its maker even after its selection has
     * moved or been cleared.
     */
    private final IdentityHashMap<AdStream, Integer> streamPeriodIndices = new IdentityHashMap<AdStream, Integer>();

    public CompositeTracker(MediaPeriod2[] periods) {
        this.periods = periods;
    }

    @Override
    public final void prepare(EventHandler3 callback, long positionUs) {
        for (MediaPeriod2 period : this.periods) {
            period.prepare(callback, positionUs);
        }
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        for (MediaPeriod2 period : this.periods) {
            period.maybeThrowPrepareError();
        }
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        ArrayList<TrackFormatKey> groups = new ArrayList<TrackFormatKey>();
        for (MediaPeriod2 period : this.periods) {
            groups.addAll(period.getTrackGroups().groups);
        }
        return new TrackGroupArray(groups.toArray(new TrackFormatKey[0]));
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, AdStream[] streams,
            boolean[] streamResetFlags, long positionUs) {
        int count = selections.length;
        int[] periodIndices = new int[count];
        int[] streamIndices = new int[count];
        for (int i = 0; i < count; i++) {
            periodIndices[i] = -1;
            if (selections[i] != null) {
                for (int j = 0; j < this.periods.length; j++) {
                    // A selection goes to the first period whose groups contain its group. If no
                    // period has it, the index stays -1, so no period receives it.
                    if (this.periods[j].getTrackGroups().groups.contains(selections[i].getMetadata())) {
                        periodIndices[i] = j;
                        break;
                    }
                }
            }
            Integer streamIndex = streams[i] == null ? null : this.streamPeriodIndices.get(streams[i]);
            // A known stream stays with the period that made it; a new or unknown stream follows
            // its selection. For example, if stream s was made by period 1 and its selection now
            // lies in period 0, period 1 is handed s with a null selection.
            streamIndices[i] = streamIndex == null ? periodIndices[i] : streamIndex;
        }
        // The map is rebuilt below from the streams the periods return.
        this.streamPeriodIndices.clear();
        AdStream[] newStreams = new AdStream[count];
        ArrayList<MediaPeriod2> enabled = new ArrayList<MediaPeriod2>();
        long position = positionUs;
        for (int j = 0; j < this.periods.length; j++) {
            TrackSelection[] periodSelections = new TrackSelection[count];
            AdStream[] periodStreams = new AdStream[count];
            for (int i = 0; i < count; i++) {
                // Each period sees full-length arrays with nulls outside its own slots, and shares
                // the caller's two flag arrays.
                periodSelections[i] = periodIndices[i] == j ? selections[i] : null;
                periodStreams[i] = streamIndices[i] == j ? streams[i] : null;
            }
            long selectPosition = this.periods[j].selectTracks(periodSelections, mayRetainStreamFlags, periodStreams,
                    streamResetFlags, position);
            // The first period's returned position is passed to the later periods and is the value
            // this method returns.
            if (j == 0) {
                position = selectPosition;
            }
            boolean periodEnabled = false;
            for (int i = 0; i < count; i++) {
                // Only streams whose selection belongs to this period are kept. A stream handed to
                // a period whose slot now belongs elsewhere isn't copied to the result.
                if (periodIndices[i] == j && periodStreams[i] != null) {
                    newStreams[i] = periodStreams[i];
                    this.streamPeriodIndices.put(periodStreams[i], j);
                    periodEnabled = true;
                }
            }
            if (periodEnabled) {
                enabled.add(this.periods[j]);
            }
        }
        // The result is written back into the caller's array, so any slot with no kept stream
        // becomes null.
        System.arraycopy(newStreams, 0, streams, 0, count);
        this.enabledPeriods = enabled.toArray(new MediaPeriod2[0]);
        return position;
    }

    @Override
    public final long getBufferedPositionUs() {
        long buffered = Long.MAX_VALUE;
        for (MediaPeriod2 period : this.enabledPeriods) {
            long periodBuffered = period.getBufferedPositionUs();
            if (periodBuffered != Long.MIN_VALUE) {
                buffered = Math.min(buffered, periodBuffered);
            }
        }
        return buffered == Long.MAX_VALUE ? Long.MIN_VALUE : buffered;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        for (MediaPeriod2 period : this.enabledPeriods) {
            period.discardBuffer(positionUs);
        }
    }

    @Override
    public final long readDiscontinuity() {
        // Only the first period may report a discontinuity; if any other period reports one, an
        // IllegalStateException is thrown.
        long position = this.periods.length == 0 ? TIME_UNSET : this.periods[0].readDiscontinuity();
        for (int i = 1; i < this.periods.length; i++) {
            if (this.periods[i].readDiscontinuity() != TIME_UNSET) {
                throw new IllegalStateException();
            }
        }
        // When a discontinuity exists, every other enabled period must seek to exactly that
        // position.
        if (position != TIME_UNSET) {
            for (MediaPeriod2 period : this.enabledPeriods) {
                if (period != this.periods[0] && period.seekToUs(position) != position) {
                    throw new IllegalStateException();
                }
            }
        }
        return position;
    }

    @Override
    public final long seekToUs(long positionUs) {
        // With nothing enabled, the requested position stands unchanged.
        if (this.enabledPeriods.length == 0) {
            return positionUs;
        }
        // The first enabled period may adjust the position, and every other enabled period must
        // land exactly on that adjusted value.
        long position = this.enabledPeriods[0].seekToUs(positionUs);
        for (int i = 1; i < this.enabledPeriods.length; i++) {
            if (this.enabledPeriods[i].seekToUs(position) != position) {
                throw new IllegalStateException();
            }
        }
        return position;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long next = Long.MAX_VALUE;
        for (MediaPeriod2 period : this.enabledPeriods) {
            long periodNext = period.getNextLoadPositionUs();
            if (periodNext != Long.MIN_VALUE) {
                next = Math.min(next, periodNext);
            }
        }
        return next == Long.MAX_VALUE ? Long.MIN_VALUE : next;
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        boolean loaded = false;
        boolean madeProgress;
        do {
            madeProgress = false;
            long next = getNextLoadPositionUs();
            if (next == Long.MIN_VALUE) {
                break;
            }
            for (MediaPeriod2 period : this.enabledPeriods) {
                // Unlike CompositeSequenceableLoader, only periods exactly at the minimum
                // next-load position are pushed. With enabled periods next at 2000 and 5000, only
                // the first loads until it catches up or stops advancing.
                if (period.getNextLoadPositionUs() == next) {
                    madeProgress |= period.continueLoading(positionUs);
                }
            }
            loaded |= madeProgress;
        } while (madeProgress);
        return loaded;
    }
}
