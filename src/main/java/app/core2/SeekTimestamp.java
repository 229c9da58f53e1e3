/*
 * Seek result holding a type, a time in microseconds and a position. The factories set the type to
 * 0 for a time, -1 for next and -2 for previous, and UNSET uses -3.
 */
package app.core2;

public final class SeekTimestamp {

    /**
     * -9223372036854775807 is Long.MIN_VALUE + 1.
     */
    public static final SeekTimestamp UNSET =
            new SeekTimestamp(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timeUs;
    public final long position;

    public SeekTimestamp(int type, long timeUs, long position) {
        this.type = type;
        this.timeUs = timeUs;
        this.position = position;
    }

    public static SeekTimestamp ofTime(long timeUs) {
        // ofTime puts the given time in position and leaves timeUs at the same value UNSET uses.
        return new SeekTimestamp(0, -9223372036854775807L, timeUs);
    }

    public static SeekTimestamp ofNext(long timeUs, long position) {
        return new SeekTimestamp(-1, timeUs, position);
    }

    public static SeekTimestamp ofPrevious(long timeUs, long position) {
        return new SeekTimestamp(-2, timeUs, position);
    }
}
