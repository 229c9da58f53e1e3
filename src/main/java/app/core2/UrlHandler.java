/*
 * Handles a message for a Config target. It first fires the owner's completion if that is enabled,
 * then reads an action from the parameters and resolves it as a URL asynchronously. A callback
 * bound to the same target runs on a background executor.
 */
package app.core2;

import java.util.Map;

public final class UrlHandler implements MessageHandler {
    
    public final CompletionCallback owner;

    public UrlHandler(CompletionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(Object target, Map params) {
        CompletionCallback adInfo = this.owner;
        Config tf = (Config) target;
        Map map = params;

        // Completion fires before the action is checked, so it happens even when the action is
        // missing.
        AdUrlHelper.fireCompletionIfEnabled(map, adInfo);

        String actionKey = StringTable.MessageBuilder.build("","");
        String action = (String) map.get(actionKey);

        // A missing action is logged as a warning and nothing is resolved.
        if (action == null) {
            String log = StringTable.MessageBuilder.build("","");
            Logger2.warnChunked(log);
            return;
        }

        Futures.addCallback(AdUrlHelper.resolveUrl(tf, action), new CallbackAdapter4(tf, 1),
                BackgroundExecutors.DEFAULT);
    }
}
