package ads.internal;

/** The ad format a signal request is for, as named in its signal config; NONE for a name it doesn't know. */
public enum FormatKind {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY,
    NONE;

    /** The format's place in the list, from 1 (ServiceFactory takes 1 for the first of its two components). */
    public final int kind = ordinal() + 1;
}
