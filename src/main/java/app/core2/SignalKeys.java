package app.core2;

/** The steps of the signal service's task graph, which its cache set's logger also maps by. */
public enum SignalKeys {
    KEY_H,
    KEY_I,
    KEY_K,
    KEY_M
}
