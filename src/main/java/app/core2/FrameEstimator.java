package app.core2;

/** The estimate of a video's fixed frame rate: the current run of matching frames and the frames seen so far. */
public class FrameEstimator {
    public final FrameMatcher stats = new FrameMatcher();
    public int candidateFrames;

    /** Whether the current run is long enough for the rate to be trusted. */
    public final boolean isSynced() {
        return this.stats.isReady();
    }
}
