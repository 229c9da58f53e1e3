/*
 * Immutable triple of a Timeline, an int index and a long timestamp, all set once in the
 * constructor.
 */
package app.core2;

public final class TimedValue {
    public final int index;
    public final long timestampMs;
    public final Timeline source;

    public TimedValue(Timeline timeline, int i, long j) {
        this.source = timeline;
        this.index = i;
        this.timestampMs = j;
    }
}
