package app.core2;

/** The ad web view could not be created; the cause says why. */
public final class WebViewException extends Exception {
    public WebViewException(Throwable cause) {
        super(cause);
    }
}
