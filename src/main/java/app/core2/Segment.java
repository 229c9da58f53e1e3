/*
 * A range that begins at start and whose end is start plus 65536; e.g. start 131072 gives end
 * 196608.
 */
package app.core2;

public final class Segment {
    public final long start;
    public final long end;
    public Segment previous;
    public MemoryChunk nextSegment;
    public boolean reserved;

    public Segment(long start) {
        this.start = start;
        this.end = start + 65536;
    }
}
