/*
 * Decides when a media player should keep loading and when the buffered data is enough to start
 * playback. It uses durations fixed in the constructor and a byte budget on a BlockAllocator.
 * selectTracks sizes that budget from the selected renderers. shouldContinueLoading and
 * shouldStartPlayback compare buffered time and allocated bytes against it. The reset paths
 * restore the default budget and, except after onPrepared, shrink the allocator to zero.
 */
package app.core2;

import app.strings.MessageBuilder;

public final class DefaultLoadControl implements PlaybackController {
    public final BlockAllocator allocator;
    public final long backBufferDurationUs;
    public final long bufferForPlaybackAfterRebufferUs;
    public final long bufferForPlaybackUs;
    public boolean isLoading;
    public final long maxBufferUs;
    public final long minBufferUs;
    public int targetBufferBytes;

    /**
     * Fails with an argument error when actual is below min; the error message joins key and name.
     */
    public static void checkBufferAmount(int actual, int min, String key, String name) {
        Assertions.checkArgument(actual >= min, android.support.v4.media.session.c_2.c(key)
                .append(MessageBuilder.decode("", "")).append(name).toString());
    }

    public DefaultLoadControl() {
        BlockAllocator blockAllocator = new BlockAllocator();
        // The constant durations are checked against each other. For example, the 50000 ms minimum
        // must be at least the 2500 ms and 5000 ms playback thresholds, and the maximum must be at
        // least the minimum.
        checkBufferAmount(2500, 0, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
        checkBufferAmount(5000, 0, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
        checkBufferAmount(50000, 2500, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
        checkBufferAmount(50000, 5000, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
        checkBufferAmount(50000, 50000, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
        checkBufferAmount(0, 0, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
        this.allocator = blockAllocator;
        this.minBufferUs = MediaUtil.msToUs(50000L);
        // Max equals min, so the buffer target is a single 50 s point rather than a range.
        this.maxBufferUs = this.minBufferUs;
        this.bufferForPlaybackUs = MediaUtil.msToUs(2500L);
        this.bufferForPlaybackAfterRebufferUs = MediaUtil.msToUs(5000L);
        // The default byte budget of 13107200 bytes (12.5 MiB) is also restored by reset.
        this.targetBufferBytes = 13107200;
        this.backBufferDurationUs = MediaUtil.msToUs(0L);
    }

    @Override
    public final BlockAllocator getTrackGroups() {
        return this.allocator;
    }

    @Override
    public final long getPositionUs() {
        // Returns the back-buffer duration, which the constructor fixes at zero.
        return this.backBufferDurationUs;
    }

    @Override
    public final void reset() {
        reset(true);
    }

    @Override
    public final void onPrepared() {
        // After prepare the allocator's memory is kept; reset and stop release it.
        reset(false);
    }

    @Override
    public final void onStopped() {
        reset(true);
    }

    @Override
    public final void selectTracks(MediaRenderer[] trackGroup, TrackSelection[] trackSelections) {
        int targetBufferSize = 0;
        // Only the first two renderers are inspected, so both arrays need at least two entries. A
        // type-1 track adds 13107200 bytes and any other type adds 131072000. E.g. one type-1
        // track plus one other gives 144179200.
        for (int i = 0; i < 2; i++) {
            if (trackSelections[i] != null) {
                targetBufferSize += trackGroup[i].trackType == 1 ? 13107200 : 131072000;
            }
        }
        // The budget never drops below the default, even when no track is selected.
        this.targetBufferBytes = Math.max(13107200, targetBufferSize);
        this.allocator.setSize(this.targetBufferBytes);
    }

    @Override
    public final boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long durationUs) {
        int sdkInt = MediaUtil.SDK_INT;
        if (playbackSpeed != 1.0f) {
            // Buffered time is converted to playout time at the current speed; e.g. 4 s buffered
            // at 2x counts as 2 s.
            bufferedDurationUs = Math.round((double) bufferedDurationUs / playbackSpeed);
        }
        long bufferedAfterUs = rebuffering ? this.bufferForPlaybackAfterRebufferUs : this.bufferForPlaybackUs;
        if (durationUs != -9223372036854775807L) {
            // For short media the threshold is capped at half the duration. A duration equal to
            // the sentinel skips this cap.
            bufferedAfterUs = Math.min(durationUs / 2, bufferedAfterUs);
        }
        // Playback starts when the threshold is zero or has been reached. Otherwise it starts only
        // once the allocator holds at least the target bytes.
        if (bufferedAfterUs <= 0 || bufferedDurationUs >= bufferedAfterUs) {
            return true;
        }
        int allocatedBytes = this.allocator.getAllocatedBytes();
        return allocatedBytes >= this.targetBufferBytes;
    }

    @Override
    public final void onReleased() {
    }

    @Override
    public final boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        int allocatedBytes = this.allocator.getAllocatedBytes();
        int targetBufferSize = this.targetBufferBytes;
        long minBufferDurationUs = this.minBufferUs;
        if (playbackSpeed > 1.0f) {
            // At speeds above 1 the minimum is rescaled through MediaUtil.mediaDurationForPlayout,
            // but it never exceeds maxBufferUs.
            minBufferDurationUs = Math.min(MediaUtil.mediaDurationForPlayout(minBufferDurationUs, playbackSpeed), this.maxBufferUs);
        }
        // A floor of 500000 us (0.5 s) applies at any speed.
        long minBufferUs = Math.max(minBufferDurationUs, 500000L);
        if (bufferedDurationUs < minBufferUs) {
            // Below the minimum, loading continues only while allocated bytes stay under the
            // target. With the budget used up and under 0.5 s buffered, an error is logged.
            boolean closedLoop = allocatedBytes < targetBufferSize;
            this.isLoading = closedLoop;
            if (!closedLoop && bufferedDurationUs < 500000) {
                Log2.e(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
            }
        } else if (bufferedDurationUs >= this.maxBufferUs || allocatedBytes >= targetBufferSize) {
            this.isLoading = false;
        }
        // Between the minimum and maximum durations with bytes still under target, neither branch
        // runs and the previous isLoading value is returned, giving hysteresis.
        return this.isLoading;
    }

    public final void reset(boolean releaseAllocator) {
        this.targetBufferBytes = 13107200;
        this.isLoading = false;
        if (releaseAllocator) {
            // The allocator is locked while it is shrunk to zero.
            synchronized (this.allocator) {
                this.allocator.setSize(0);
            }
        }
    }
}
