/*
 * Maps playback time to byte position and back, using the parallel tables timesUs and positions.
 * Both tables are searched with MediaUtil.binarySearchFloor, so they must be sorted ascending.
 * getSeekPoints returns the table point at or before the requested time, plus the following point
 * when one exists and the found point is earlier than the request. getTimeUs does the reverse
 * lookup on positions.
 */
package app.core2;

public final class ChunkSeekMap implements ClassLoaderChecker {
    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public final long endPositionUs;

    @Override
    public final NodePair getSeekPoints(long timeUs) {
        int tableIndex = MediaUtil.binarySearchFloor(this.timesUs, timeUs, true);
        long prevTimesUs = this.timesUs[tableIndex];
        long prevPositions = this.positions[tableIndex];
        LongPair2 fromKey = new LongPair2(prevTimesUs, prevPositions);
        // Example: timesUs is {0, 1000000, 2000000} and timeUs is 1500000. If the search lands on
        // index 1, the result is the pair (1000000, positions[1]) and (2000000, positions[2]). An
        // exact hit, or landing on the last entry, returns one point twice.
        if (prevTimesUs < timeUs && tableIndex != this.timesUs.length - 1) {
            long nextTimesUs = this.timesUs[tableIndex + 1];
            long nextPositions = this.positions[tableIndex + 1];
            LongPair2 toKey = new LongPair2(nextTimesUs, nextPositions);
            return new NodePair(fromKey, toKey);
        } else {
            return new NodePair(fromKey, fromKey);
        }
    }

    public ChunkSeekMap(long[] timesUs, long[] positions, long durationUs, long endPositionUs) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.endPositionUs = endPositionUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDataEndPosition() {
        return this.endPositionUs;
    }

    @Override
    public final long getTimeUs(long position) {
        int tableIndex = MediaUtil.binarySearchFloor(this.positions, position, true);
        // positions must be at least as long as the part of timesUs being indexed, because the
        // index found in positions is used directly in timesUs.
        return this.timesUs[tableIndex];
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
