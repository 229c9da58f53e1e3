package app.core2;

/** Where an ad response stands: requested, loaded or failed. */
public enum AdState {
    REQUESTED, LOADED, FAILED
}
