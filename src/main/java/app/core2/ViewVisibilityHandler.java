package app.core2;

import app.strings.MessageBuilder;

import java.util.Map;

public final class ViewVisibilityHandler implements MessageHandler {
    public static final ViewVisibilityHandler INSTANCE = new ViewVisibilityHandler();

    @Override
    public final void handle(Object target, Map params) {
        AdApi adApi = (AdApi) target;
        Logger2.infoChunked(MessageBuilder.decode("", ""));
        adApi.getAdRootViewOrNull().setVisibility(0);
    }
}
