/*
 * An immutable snapshot of ten values, all set once by the constructor and exposed as public final
 * fields.
 */
package app.core2;

/** When an analytics event happened: the clock time, the window and period it is about, and the player's current ones. */
public class Owner2 {
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaPeriodId2 mediaPeriodId;
    /**
     * Position in milliseconds within the window and period the event is about. It is kept apart
     * from currentPositionMs, which belongs to the player's current period.
     */
    public final long eventPositionMs;
    public final Timeline currentTimeline;
    public final int currentWindowIndex;
    /**
     * The period the player is on when the event is recorded. It is stored separately from
     * mediaPeriodId so the two can be compared.
     */
    public final MediaPeriodId2 currentMediaPeriodId;
    public final long currentPositionMs;
    /**
     * How much media, in milliseconds, was buffered ahead when the snapshot was taken.
     */
    public final long totalBufferedDurationMs;

    public Owner2(long realtimeMs, Timeline timeline, int windowIndex, MediaPeriodId2 mediaPeriodId, long eventPositionMs,
            Timeline currentTimeline, int currentWindowIndex, MediaPeriodId2 currentMediaPeriodId, long currentPositionMs,
            long totalBufferedDurationMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.eventPositionMs = eventPositionMs;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentMediaPeriodId = currentMediaPeriodId;
        this.currentPositionMs = currentPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
    }
}
