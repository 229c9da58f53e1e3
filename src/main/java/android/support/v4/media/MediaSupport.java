package android.support.v4.media;

/** Marker type that tells a constructor overload apart (Mp4Sniffer's); never instantiated. */
public final class MediaSupport {
    private MediaSupport() {
    }
}
