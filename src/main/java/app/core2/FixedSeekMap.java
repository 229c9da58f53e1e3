/*
 * Seek map for media that cannot be seeked: it has a fixed duration and returns one stored seek
 * point pair for every requested time.
 */
package app.core2;

public class FixedSeekMap implements SeekMap {
    public final long durationUs;
    public final NodePair seekPoints;

    public FixedSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        LongPair2 longPair2 = LongPair2.ZERO;
        // A start of 0 reuses the shared ZERO pair; otherwise the point is time 0 at the start
        // position, for example (0, 4096) for 4096. Both halves of the pair hold the same point.
        if (startPosition != 0) {
            longPair2 = new LongPair2(0L, startPosition);
        }
        this.seekPoints = new NodePair(longPair2, longPair2);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final NodePair getSeekPoints(long timeUs) {
        return this.seekPoints;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }
}
