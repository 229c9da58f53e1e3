package app.core2;

/** The kind of creative a measurement session measures: a display ad, or one whose kind is left open (video). */
public enum CreativeType {
    NATIVE_DISPLAY, UNSPECIFIED
}
