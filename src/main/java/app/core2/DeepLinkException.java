package app.core2;

/** A click URL that could not take the click signal. */
public final class DeepLinkException extends Exception {
    public DeepLinkException(String message) {
        super(message);
    }
}
