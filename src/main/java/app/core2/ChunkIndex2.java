/*
 * Seek map built on parallel per-chunk arrays of sizes, byte offsets, durations and start times,
 * all indexed by chunk number. The total duration is fixed at construction as the last chunk's
 * start time plus its duration. getSeekPoints binary-searches the start times for the chunk at or
 * before a requested time. When the time falls strictly inside a chunk that is not the last, it
 * pairs that chunk with the next one.
 */
package app.core2;

import java.util.Arrays;

public final class ChunkIndex2 implements SeekMap {
    public final int count;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final long totalDurationUs;

    /**
     * The arrays are stored as passed, without copying. count comes from sizes alone, so the other
     * arrays are expected to match its length, with timesUs in ascending order.
     */
    public ChunkIndex2(int[] iArr, long[] jArr, long[] jArr2, long[] jArr3) {
        this.sizes = iArr;
        this.offsets = jArr;
        this.durationsUs = jArr2;
        this.timesUs = jArr3;
        int length = iArr.length;
        this.count = length;
        if (length > 0) {
            int i = length - 1;
            // Example: start times {0, 1000000} and durations {1000000, 500000} give 1000000 +
            // 500000 = 1500000.
            this.totalDurationUs = jArr3[i] + jArr2[i];
        } else {
            this.totalDurationUs = 0L;
        }
    }

    @Override
    public final NodePair getSeekPoints(long timeUs) {
        int index = MediaUtil.binarySearchFloor(timesUs, timeUs, true);
        long[] jArr = this.timesUs;
        long timeUs2 = jArr[index];
        long[] jArr2 = this.offsets;
        LongPair2 seekPoint = new LongPair2(timeUs2, jArr2[index]);
        // An exact hit, or any hit on the last chunk, returns the same point twice. Example: times
        // {0, 2000}, seek 1500 gives (0, offsets[0]) and (2000, offsets[1]); seek 2000 gives
        // (2000, offsets[1]) twice.
        if (timeUs2 < timeUs && index != this.count - 1) {
            int i = index + 1;
            LongPair2 nextPoint = new LongPair2(jArr[i], jArr2[i]);
            return new NodePair(seekPoint, nextPoint);
        }
        return new NodePair(seekPoint, seekPoint);
    }

    public final String toString() {
        int i = this.count;
        String sizesText = Arrays.toString(this.sizes);
        String offsetsText = Arrays.toString(this.offsets);
        String timesText = Arrays.toString(this.timesUs);
        String durationsText = Arrays.toString(this.durationsUs);
        return StringTable.MessageBuilder.decode("", "") + i
                + StringTable.MessageBuilder.decode("", "") + sizesText
                + StringTable.MessageBuilder.decode("", "") + offsetsText
                + StringTable.MessageBuilder.decode("", "") + timesText
                + StringTable.MessageBuilder.decode("", "") + durationsText
                + StringTable.MessageBuilder.decode("", "");
    }

    @Override 
    public final boolean isSeekable() {
        return true;
    }

    @Override 
    public final long getDurationUs() {
        return this.totalDurationUs;
    }
}
