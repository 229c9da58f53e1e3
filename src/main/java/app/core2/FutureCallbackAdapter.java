package app.core2;

/** Holds the future that the page's answer to one of the ad loader's requests completes. */
public class FutureCallbackAdapter {
    public final Completer completer;

    public FutureCallbackAdapter(Completer completer) {
        this.completer = completer;
    }
}
