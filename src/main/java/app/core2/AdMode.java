package app.core2;

/** The mode an ad graph provides from its request config: one for request mode 3, one for every other mode. */
public enum AdMode {
    FOR_OTHER_MODES,
    FOR_MODE_THREE
}
