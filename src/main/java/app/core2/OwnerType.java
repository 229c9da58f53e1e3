package app.core2;

/** Who reports a measurement session's impression or media events: the native code, the page's script, or no one. */
public enum OwnerType {
    NATIVE, JAVASCRIPT, NONE
}
