/*
 * Stateless message handler that logs and makes the target config's view visible.
 */
package app.core2;

import app.strings.MessageBuilder;

import java.util.Map;

public final class ViewVisibilityHandler implements MessageHandler {
    public static final ViewVisibilityHandler INSTANCE = new ViewVisibilityHandler();

    @Override
    public final void handle(Object target, Map params) {
        Config adApi = (Config) target;
        Logger2.infoChunked(MessageBuilder.decode("", ""));
        // 0 is View.VISIBLE.
        adApi.getView().setVisibility(0);
    }
}
