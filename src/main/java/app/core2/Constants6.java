package app.core2;

public final class Constants6 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes TrackLoader's static initialiser run.
        int defaultLimit = TrackLoader.EMPTY;
    }
}
