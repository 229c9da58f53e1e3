package app.core2;

public class MediaPeriodId {
    /** The state of the period that its listeners are told of (AdListener.onResult hands it on). */
    public PeriodState state;
    public int periodIndex;
}
