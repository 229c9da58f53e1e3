package app.core2;

/** Builds a media item's clipping: from the start to the end of the source unless set. */
public class ClippingBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
}
