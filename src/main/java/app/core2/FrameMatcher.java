package app.core2;

/** A run of frames whose durations matched: how many, and how long they took in all (ns). */
public final class FrameMatcher {
    /** Matching frames needed before the run's rate is trusted. */
    public static final int FRAMES_FOR_SYNC = 15;

    public long frameCount;
    public long totalDuration;

    public final boolean isReady() {
        return this.frameCount >= FRAMES_FOR_SYNC;
    }
}
