package app.core2;

import org.json.JSONObject;

import app.strings.StringDecoder;

/** Posts the active-view signals to the page of the script engine, then hands the engine on. */
public final class ResultUpdater implements Function {
    public final ConfigRefresher refresher;
    public final JSONObject signals;

    public ResultUpdater(ConfigRefresher refresher, JSONObject signals) {
        this.refresher = refresher;
        this.signals = signals;
    }

    @Override
    public final ListenableFuture apply(Object engine) {
        ((Config) engine).dispatchJson(StringDecoder.decode("", ""), this.signals);
        return Futures.immediateFuture(engine);
    }
}
