/*
 * Async step that turns an AdLoader3 into a signals request. It builds a JSON object holding one
 * entry that is always true, plus a second entry added only when the SIGNAL_EXTENSION flag is on
 * and VersionCheck.isSupported() returns true. That object is nested with the config header id,
 * the service is asked for signals, and a ResponseParser is chained on the builder's executor.
 */
package app.core2;

import app.remote2.SdkServices;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalsRequestMapper implements ResponseParser2 {
    public final ParserOwner builder;
    public final RemoteConfig2 request;

    public SignalsRequestMapper(ParserOwner builder, RemoteConfig2 request) {
        this.builder = builder;
        this.request = request;
    }

    @Override
    public final ListenableFuture apply(Object x) throws JSONException {
        ParserOwner builder = this.builder;
        RemoteConfig2 config = this.request;
        // The input must be an AdLoader3, or this cast throws ClassCastException.
        AdLoader3 service = (AdLoader3) x;
        Objects.requireNonNull(builder);
        JSONObject rewardedSignals = new JSONObject();
        rewardedSignals.put(StringTable.MessageBuilder.decode("", ""), true);
        BooleanFlag flag = ConfigKeys.SIGNAL_EXTENSION;
        // Both conditions must hold. If the flag is off, or the version check fails, the nested
        // object carries only the first entry.
        if (((Boolean) SdkServices.AdSdk.INSTANCE.flags.get(flag)).booleanValue() && app.platform.VersionCheck.isSupported()) {
            rewardedSignals.put(StringTable.MessageBuilder.decode("", ""), true);
        }
        JSONObject adConfigurationSignals = new JSONObject();
        adConfigurationSignals.put(StringTable.MessageBuilder.decode("", ""), config.header.id);
        adConfigurationSignals.put(StringTable.MessageBuilder.decode("", ""), rewardedSignals);
        return Futures.transformAsync(service.requestSignals(StringTable.MessageBuilder.decode("", ""), adConfigurationSignals),
                new ResponseParser(builder, service), builder.executor);
    }
}
