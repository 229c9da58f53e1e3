package app.core2;

/** The part of a media item that plays, in milliseconds, as its builder set it. */
public class ClippingProperties {
    public final long startPositionMs;
    public final long endPositionMs;

    public ClippingProperties(ClippingBuilder builder, Object unused) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
