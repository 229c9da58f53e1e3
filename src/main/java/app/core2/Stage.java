package app.core2;

/** The two steps of a custom-rendered ad's load task: the request handed to the renderer, and its answer. */
public enum Stage {
    START,
    END
}
