package app.core2;

import android.content.Context;

import com.facebook.appevents.e_2;

import java.io.StringReader;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an ad load needs to answer a request that carries its ad as a string: the runtime with its signal cache, the
 * request and its parameters, the executor and the token the load runs under.
 */
public class AdStringResolver {
    public final AdsRuntime runtime;
    public final Context context;
    public final AdConfig config;
    public final AdRequestConfig requestConfig;
    public final ListeningExecutorService executor;
    public final String token;
    public final AdFormat format;
    public final ParamsBuilder params;

    public AdStringResolver(AdsRuntime runtime, Context context, AdConfig config, AdRequestConfig requestConfig,
            ListeningExecutorService executor, String token, AdFormat format, ParamsBuilder params) {
        this.runtime = runtime;
        this.context = context;
        this.config = config;
        this.requestConfig = requestConfig;
        this.executor = executor;
        this.token = token;
        this.format = format;
        this.params = params;
    }

    /** The request id an ad string names, or "" when it names none or is no JSON. */
    public static String extractKey(String adString) {
        try {
            return new JSONObject(adString).optString(StringTable.MessageBuilder.decode("", ""), "");
        } catch (JSONException e) {
            return "";
        }
    }

    /** The signals a request was cached with, as JSON (empty when they are missing or no JSON). */
    public final JSONObject parse(String signalsJson) {
        try {
            return signalsJson == null ? new JSONObject() : new JSONObject(signalsJson);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * The response an ad string carries for this request, read as the server's response is (StreamSourceMapper);
     * the signals it was cached with go into the request's parameters.
     */
    public final ListenableFuture resolve(String adString, JSONObject signals) {
        Iterator<String> keys = signals.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            this.params.putIfNotEmpty(key, signals.optString(key));
        }
        try {
            return Futures.immediateFuture(new EventPair(new e_2(this.requestConfig, 4), AdConfigParser.parse(new StringReader(adString))));
        } catch (ReasonException e) {
            return new FailedFuture(e);
        }
    }
}
