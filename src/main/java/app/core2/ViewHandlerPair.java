package app.core2;

/** A view ad's event handler paired with the ad web view whose events it handles. */
public final class ViewHandlerPair {
    public final ViewEventHandler handler;
    public final Config view;

    public ViewHandlerPair(ViewEventHandler handler, Config view) {
        this.handler = handler;
        this.view = view;
    }
}
