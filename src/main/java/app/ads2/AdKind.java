package app.ads2;

/** The kind of ad a mediated request state is for. */
public enum AdKind {
    CONTENT,
    INTERSTITIAL,
    APP_OPEN
}
