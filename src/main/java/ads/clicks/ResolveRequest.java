package ads.clicks;

import app.core2.ParamsBuilder;

/** Stores one click signal in the handler's log buffer on a background thread. */
public final class ResolveRequest implements Runnable {
    public final ClickUrlHandler handler;
    public final String key;
    public final String value;
    public final ParamsBuilder params;

    public ResolveRequest(ClickUrlHandler handler, String key, String value, ParamsBuilder params) {
        this.handler = handler;
        this.key = key;
        this.value = value;
        this.params = params;
    }

    @Override
    public final void run() {
        this.handler.signalDispatcher.store(this.key, this.value, this.params);
    }
}
