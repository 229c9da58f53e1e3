package app.core2;

/** The names of the steps of a mediation adapter's load task: the call, its result, and the result's mapping. */
public enum Transforms {
    IDENTITY,
    MAP_RESULT,
    MAP_ERROR
}
