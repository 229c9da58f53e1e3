package app.core2;

/** The content category an ad's measurement session reports. */
public enum ContentCategory {
    DEFAULT, ALTERNATE
}
