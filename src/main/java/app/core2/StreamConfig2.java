package app.core2;

/** A source of bytes that can be opened again and again, each time as a new stream. */
public interface StreamConfig2 {
    StreamHandle openStream();
}
