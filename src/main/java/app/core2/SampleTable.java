/*
 * Holds parallel per-sample arrays for one track (offsets, sizes, timestamps and flags). It finds
 * sync samples, meaning those whose flags have the lowest bit set, near a given time.
 */
package app.core2;

public final class SampleTable {
    public final Track format;
    public final int sampleCount;
    public final int[] sizes;
    public final int chunkIndex;
    public final long[] timesUs;
    public final int[] flags;
    public final long durationUs;
    public final long[] offsets;

    public SampleTable(Track format, long[] offsets, int[] sizes, int chunkIndex, long[] timesUs, int[] flags, long durationUs) {
        // offsets, sizes and flags must each match the length of timesUs. This is checked through
        // Assertions.checkArgument before any field is set, and sampleCount is then that common
        // length.
        boolean lengthsMatch = sizes.length == timesUs.length;
        Assertions.checkArgument(lengthsMatch);
        lengthsMatch = offsets.length == timesUs.length;
        Assertions.checkArgument(lengthsMatch);
        lengthsMatch = flags.length == timesUs.length;
        Assertions.checkArgument(lengthsMatch);
        this.format = format;
        this.offsets = offsets;
        this.sizes = sizes;
        this.chunkIndex = chunkIndex;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        // Mark the last sample with flag 0x20000000
        if (flags.length > 0) {
            int lastIndex = flags.length - 1;
            // The caller's flags array is changed in place, because the same array is stored.
            flags[lastIndex] |= 536870912;
        }

    }

    public final int findPreviousSyncSample(long timeUs) {
        // Walks backward from the floor index for timeUs until a flag has the lowest bit set, and
        // returns -1 when none does. Example: times {0,10,20,30,40}, flags {1,0,0,1,0}, timeUs 25.
        // If the floor search gives 2, indices 2 and 1 are skipped and 0 is returned.
        for(int index = MediaUtil.binarySearchFloor(this.timesUs, timeUs, false); index >= 0; --index) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }

        return -1;
    }

    public final int findNextSyncSample(long timeUs) {
        // Mirrors the backward search but goes forward from the ceiling index. In the same
        // example, a ceiling of 3 returns 3 at once.
        for(int index = MediaUtil.binarySearchCeil(this.timesUs, timeUs, true); index < this.timesUs.length; ++index) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }

        return -1;
    }
}
