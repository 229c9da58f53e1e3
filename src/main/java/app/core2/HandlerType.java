package app.core2;

/** The key of each of the app component's two handlers in its handler map. */
public enum HandlerType {
    PRIMARY,
    SECONDARY
}
