package app.core2;

/** The key of each of the component's two entries in its keyed-entry map. */
public enum EventKind {
    PRIMARY,
    SECONDARY
}
