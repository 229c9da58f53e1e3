package app.core2;

/** The names of the steps of an ad load pipeline's task graph. */
public enum TaskStage {
    AD_STRING,
    FETCH,
    LOAD,
    PREFETCH,
    PROCESS
}
