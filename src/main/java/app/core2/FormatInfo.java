package app.core2;

/**
 * One format as the track selector ranks it: whether the renderer supports it and it meets the selection's
 * constraints, its two scores in the order they are compared, and the selection parameters it was judged by.
 */
public class FormatInfo {
    public final boolean isSupported;
    public final boolean meetsConstraints;
    public final Integer primaryScore;
    public final Integer secondaryScore;
    public final Object parameters;

    public FormatInfo(boolean isSupported, boolean meetsConstraints, Integer primaryScore, Integer secondaryScore,
            Object parameters) {
        this.isSupported = isSupported;
        this.meetsConstraints = meetsConstraints;
        this.primaryScore = primaryScore;
        this.secondaryScore = secondaryScore;
        this.parameters = parameters;
    }
}
