package app.core2;

/** The creative an ad's measurement session reports: its page (DEFAULT) or its video (ALTERNATE). */
public enum ContentCategory {
    DEFAULT, ALTERNATE
}
