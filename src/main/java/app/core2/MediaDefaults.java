package app.core2;

/** The player's default values. */
public class MediaDefaults {
    /** An index not set. */
    public static final int DEFAULT_INDEX = -1;
}
