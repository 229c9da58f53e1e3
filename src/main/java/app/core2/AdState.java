package app.core2;

/** Where an ad response stands: requested, loaded or failed; skipped ones are left out of the sensor report. */
public enum AdState {
    REQUESTED, LOADED, FAILED, SKIPPED
}
