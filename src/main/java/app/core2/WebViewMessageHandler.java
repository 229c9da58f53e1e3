package app.core2;

import java.util.Map;

/** The page message of a bound web view that tells the service component's completion listeners its work is done. */
public final class WebViewMessageHandler implements MessageHandler {
    public final ServiceComponent owner;
    public final Config view;

    public WebViewMessageHandler(ServiceComponent owner, Config view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void handle(Object target, Map params) {
        this.owner.eventBus.onComplete();
    }
}
