package app.core2;

import java.util.Map;

/** The ad web view reports its content loaded: the message goes on to the ad script's messenger. */
public final class ContentLoadedListener implements MessageHandler {
    public final AdViewFactory owner;

    public ContentLoadedListener(AdViewFactory owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(Object target, Map params) {
        this.owner.messenger.sendEvents(params);
    }
}
