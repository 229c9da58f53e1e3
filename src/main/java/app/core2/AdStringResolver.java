package app.core2;

import android.content.Context;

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
}
