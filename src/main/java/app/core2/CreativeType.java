package app.core2;

/** The kind of creative a measurement session measures: a native or page display ad, a video, or one left open. */
public enum CreativeType {
    NATIVE_DISPLAY, UNSPECIFIED, HTML_DISPLAY, VIDEO
}
