package app.core2;

import java.util.Map;

import strings.StringCodec;

/** A command the ad web view sends for the native ad's view: the view's delegate handles it. */
public final class ViewCommandHandler implements MessageHandler {
    public final AdViewFactory owner;
    public final int kind;

    public ViewCommandHandler(AdViewFactory owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handle(Object target, Map params) {
        String command = (String) params.get(StringCodec.decode("", ""));
        if (command != null) {
            this.owner.adStateHolder.handleCommand(command);
        }
    }
}
