/*
 * Presents several readers as one always-seekable map with a fixed duration. For a seek it asks
 * every reader and keeps the pair whose first point has the smallest end value.
 */
package app.core2;

public final class CompositeSeekMap implements SeekMap {
    public final long durationUs;
    public final AviExtractor segments;

    public CompositeSeekMap(AviExtractor aviExtractor, long j) {
        this.segments = aviExtractor;
        this.durationUs = j;
    }

    @Override // app.core2.SeekMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // app.core2.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // app.core2.SeekMap
    public final NodePair getSeekPoints(long timeUs) {
        // Needs at least one reader; a reader that merely ties with the current best does not
        // replace it, so the earlier reader wins.
        NodePair nodePairA = this.segments.readers[0].getSeekPoints(timeUs);
        for (int i = 1; i < this.segments.readers.length; i++) {
            NodePair nodePairA2 = this.segments.readers[i].getSeekPoints(timeUs);
            if (nodePairA2.first.end < nodePairA.first.end) {
                nodePairA = nodePairA2;
            }
        }
        return nodePairA;
    }
}
