package app.core2;

/**
 * Finds the page-message listener a bridge registered for a handler (the Adapter addListener wrapped it in), so
 * that removeListener takes that one out of the web view client's list.
 */
public class ListenerWrapper {
    public final WebViewBridge2 bridge;
    public final MessageHandler handler;

    public ListenerWrapper(WebViewBridge2 bridge, MessageHandler handler) {
        this.bridge = bridge;
        this.handler = handler;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof Adapter && ((Adapter) other).value == this.handler;
    }

    @Override
    public int hashCode() {
        return this.handler.hashCode();
    }
}
