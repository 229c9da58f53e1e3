package ads.internal;

/** The ad format a signal request is for, as named in its signal config; NONE for a name it doesn't know. */
public enum FormatKind {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY,
    NONE
}
