package app.core2;

/** The stages an ad response passes through while it is parsed and built. */
public enum LoadStage {
    PREPARE, PROCESS, FINISH
}
