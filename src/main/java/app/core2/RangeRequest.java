/*
 * Immutable holder pairing a PlaybackSpeed source with a range start and end; the constructor
 * stores them without checking their order.
 */
package app.core2;

public final class RangeRequest {
    public final PlaybackSpeed source;
    public final long rangeStart;
    public final long rangeEnd;

    public RangeRequest(PlaybackSpeed source, long rangeStart, long rangeEnd) {
        this.source = source;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
