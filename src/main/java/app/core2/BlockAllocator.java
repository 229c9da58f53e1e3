/*
 * Tracks a target byte size in 65536-byte blocks and trims a cache of DataBlock slots to what that
 * size still needs beyond the blocks already allocated; every method that touches the counters is
 * synchronized.
 */
package app.core2;

import java.util.Arrays;

public final class BlockAllocator {
    public int allocatedBlocks;
    public int blockCount = 0;
    public DataBlock[] blocks = new DataBlock[100];
    public int size;

    public final synchronized void trim() {
        int totalBytes = this.size;
        int sdkInt = MediaUtil.SDK_INT;
        // Blocks still needed is the size rounded up to whole blocks minus allocatedBlocks,
        // floored at 0: a size of 200000 gives 4, so with 1 allocated the cache keeps 3 slots and
        // nulls the rest.
        int max = Math.max(0, ((totalBytes + 65536) - 1) / 65536 - this.allocatedBlocks);
        int currentCount = this.blockCount;
        if (max >= currentCount) {
            return;
        }
        Arrays.fill(this.blocks, max, currentCount, (Object) null);
        this.blockCount = max;
    }

    public BlockAllocator() {
    }

    public final synchronized int getAllocatedBytes() {
        return this.allocatedBlocks * 65536;
    }

    public final synchronized void setSize(int totalBytesAllocated) {
        int previousTotalBytesAllocated = this.size;
        this.size = totalBytesAllocated;
        // Only a shrink can leave surplus cached blocks, so trim runs just then.
        if (totalBytesAllocated < previousTotalBytesAllocated) {
            trim();
        }
    }
}
