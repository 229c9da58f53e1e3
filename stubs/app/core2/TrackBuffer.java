// Stand-in for the media player's per-track sample buffer, which the first commit doesn't hold. The player core
// stand-in plays nothing, so no sample is ever written to it: it holds its enabled flag, a sample count of 0 and no
// queued timestamp.
package app.core2;

public final class TrackBuffer {
    public boolean enabled = true;
    public int sampleCount;
    public long largestQueuedTimestampUs = Long.MIN_VALUE;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void release() {
        this.enabled = false;
        this.sampleCount = 0;
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
    }
}
