package app.core2;

/** Marks the constructor of CodedOutputStream that only its own encoders call; it carries nothing. */
public final class StreamMarker {
    private StreamMarker() {
    }
}
