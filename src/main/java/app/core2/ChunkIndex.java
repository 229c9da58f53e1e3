/*
 * Maps playback times to byte positions using parallel arrays of chunk start times and positions,
 * with one chunk per entry in sizes.
 */
package app.core2;

public final class ChunkIndex implements PositionSeeker {
    public final long[] positions;
    public final long[] times;
    public final long duration;

    public ChunkIndex(int[] sizes, long[] positions, long[] durations, long[] times) {
        this.positions = positions;
        this.times = times;
        int length = sizes.length;
        if (length > 0) {
            int i = length - 1;
            // The total duration is the last chunk's start time plus its own duration; for
            // example, times {0, 5000} and durations {5000, 3000} give 8000.
            this.duration = durations[i] + times[i];
        } else {
            this.duration = 0;
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long seekToUs(long timeUs) {
        // The index found in times by MediaUtil.binarySearchFloor is used directly in positions,
        // so the two arrays must line up entry for entry.
        return this.positions[MediaUtil.binarySearchFloor(this.times, timeUs, true)];
    }

    @Override
    public final long getPositionUs() {
        return this.duration;
    }
}
