package app.core2;

/** The names of the steps of an ad request's task graph that its listeners time. */
public enum TaskType {
    BASE,
    MERGE,
    PRIMARY,
    SECONDARY
}
