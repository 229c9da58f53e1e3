package ads.clicks;

import org.json.JSONObject;

import app.core2.AdLoader3;
import app.core2.Function;
import app.core2.ListenableFuture;

/** Asks the signal loader taken from the click handler's pool for a signal, keeping it so it goes back to the pool. */
public final class ResultBase implements Function {
    public final ClickUrlHandler handler;
    public final AdLoader3[] slot;
    public final String signal;
    public final int kind;

    public ResultBase(ClickUrlHandler handler, AdLoader3[] slot, String signal, int kind) {
        this.handler = handler;
        this.slot = slot;
        this.signal = signal;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object loader) {
        AdLoader3 adLoader3 = (AdLoader3) loader;
        this.slot[0] = adLoader3;
        return adLoader3.requestSignals(this.signal, new JSONObject());
    }
}
