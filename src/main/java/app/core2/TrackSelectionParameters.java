package app.core2;

/**
 * What a track selector prefers: no preferred languages (the default track wins), renderer capabilities that may be
 * exceeded when nothing else plays, and audio kept to what the device can play.
 */
public final class TrackSelectionParameters {
    public static final int SENTINEL = Integer.MAX_VALUE;
    public final ImmutableList preferredLanguages;
    public final boolean allowExceedingCapabilities;
    public final boolean constrained;

    public TrackSelectionParameters(ParametersBuilder builder) {
        this.preferredLanguages = ImmutableList.of();
        this.allowExceedingCapabilities = true;
        this.constrained = true;
    }
}
