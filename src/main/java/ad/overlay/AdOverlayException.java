package ad.overlay;

/** Thrown when an ad overlay can't be shown. */
public final class AdOverlayException extends Exception {
    public AdOverlayException(String message) {
        super(message);
    }

    public AdOverlayException(Throwable cause) {
        super(cause);
    }
}
