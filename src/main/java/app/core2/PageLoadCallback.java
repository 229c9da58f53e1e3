package app.core2;

import java.util.Map;

/** Relays a message the overlay loader's hidden web view sends on to the loader's script engine. */
public final class PageLoadCallback implements MessageHandler {
    public final Object owner;
    public final int kind;

    public PageLoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handle(Object source, Map params) {
        ((OverlayAdLoader) this.owner).bridge.sendEvents(params);
    }
}
