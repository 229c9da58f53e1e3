package app.core2;

/** Timings read from one move event: two start values and their deltas, each absent when not measured. */
public final class TouchSignal {
    public Long startA;
    public Long deltaA;
    public Long startB;
    public Long deltaB;
}
