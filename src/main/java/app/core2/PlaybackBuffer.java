/*
 * Holds buffering thresholds and a BlockAllocator. reset clears the pending request state and,
 * when asked, empties and trims the allocator. isThresholdReached compares an amount against the
 * low or the high threshold.
 */
package app.core2;

public final class PlaybackBuffer {
    public final BlockAllocator queue;
    public boolean hasPendingRequest;
    public int pendingCount;
    public long maxBuffer;
    public long targetBuffer;
    public long lowThreshold;
    public long highThreshold;

    public PlaybackBuffer() {
        BlockAllocator pool = new BlockAllocator();
        this.queue = pool;
        this.maxBuffer = 15000000L;
        this.targetBuffer = 30000000L;
        this.lowThreshold = 2500000L;
        this.highThreshold = 5000000L;
    }

    public final void reset(boolean requestRestart) {
        this.pendingCount = 0;
        this.hasPendingRequest = false;
        if (requestRestart) {
            BlockAllocator pool = this.queue;
            synchronized (pool) {
                synchronized (pool) {
                    int i = pool.size;
                    // Size is set to zero, and trim runs only if something was held. For example,
                    // a size of 3 leads to trim, while a size of 0 skips it.
                    pool.size = 0;
                    if (i > 0) {
                        pool.trim();
                    }
                }
            }
            return;
        }
    }

    public final void softReset() {
        reset(false);
    }

    public final void hardReset() {
        reset(true);
    }

    public final synchronized boolean isThresholdReached(long bytesRemaining, boolean isBufferedEnough) {
        // With 3000000 remaining, a false flag compares against 2500000 and returns true, while a
        // true flag compares against 5000000 and returns false.
        long threshold = isBufferedEnough ? this.highThreshold : this.lowThreshold;
        // A threshold of zero or less counts as always reached.
        if (threshold > 0) {
            return bytesRemaining >= threshold;
        }
        return true;
    }
}
