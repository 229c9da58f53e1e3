package app.ads2;

/** Request types whose name tags a timed request. */
public enum AdTypes {
    SESSION_TYPE
}
