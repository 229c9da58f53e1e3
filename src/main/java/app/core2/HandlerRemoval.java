package app.core2;

/** Once the web view's config is ready, takes the named message handler off it. */
public final class HandlerRemoval implements EventCallback {
    public final String type;
    public final MessageHandler handler;

    public HandlerRemoval(String type, MessageHandler handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Config) result).register(type, handler);
    }

    @Override
    public final void onFailure(Throwable t) {
    }
}
