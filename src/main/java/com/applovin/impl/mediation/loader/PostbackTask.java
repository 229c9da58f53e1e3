/*
 * Sends postbacks for an ad event. run takes each URL from the ad's combined list, fills in the
 * URL-safe parameter macros and then the error macros, and moves query parameters whose values
 * match configured macros into a POST body. Each resulting URL and body is dispatched through the
 * SDK postback service. The constructor prepares the URL-safe parameters, a non-null error and
 * event metadata that every dispatched request carries.
 */
package com.applovin.impl.mediation.loader;

import android.net.Uri;

import com.applovin.exoplayer2.e.g.s_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.nativead.JsonAdSettings;
import com.applovin.impl.mediation.nativead.MediatedAd;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.Defaults;
import com.applovin.impl.sdk.network.PostbackRequest;
import com.applovin.impl.sdk.tasks.SdkTask;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapter.MaxAdapterError;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostbackTask
        extends SdkTask {
    private final String rawUrl;
    private final String encodedUrl;
    private final Map<String, String> urlSafeParameters;
    private final MaxError error;
    private final JsonAdSettings ad;
    private final Map<String, String> eventParameters;

    public PostbackTask(String urlStr, Map<String, String> parameters, MaxError error, JsonAdSettings ad, SdkInstance sdk) {
        super(StringTable.StringDecoder.decode("", ""), sdk);
        this.rawUrl = urlStr;
        // encodedUrl, not rawUrl, is the key run passes to ad.getCombinedList.
        this.encodedUrl = s_2.b("", "", android.support.v4.media.session.c_2.c(urlStr));
        this.urlSafeParameters = Utils.toUrlSafeMap(parameters, sdk);
        // A null error becomes MaxErrorImpl(-1) so applyErrorMacros can always read a code and
        // message. The metadata below still checks the original parameter, so it gets error
        // entries only when the caller passed one.
        this.error = (error != null) ? error : new MaxErrorImpl(-1);
        this.ad = ad;

        Map<String, String> eventMeta = CollectionUtils.map(7);
        eventMeta.put(StringTable.StringDecoder.decode("", ""), urlStr);
        eventMeta.put(StringTable.StringDecoder.decode("", ""), ad.getAdUnitIdRaw());

        // Network ad unit id, format and placement are recorded only for MediatedAd instances.
        if (ad instanceof MediatedAd) {
            MediatedAd mediatedAd = (MediatedAd) ad;

            eventMeta.put(StringTable.StringDecoder.decode("", ""), mediatedAd.getAdUnitId());
            eventMeta.put(StringTable.StringDecoder.decode("", ""), mediatedAd.getFormat().getLabel());
            eventMeta.put(StringTable.StringDecoder.decode("", ""), mediatedAd.getPlacement());
        }

        if (error != null) {
            eventMeta.put(StringTable.StringDecoder.decode("", ""), String.valueOf(error.getCode()));
            eventMeta.put(StringTable.StringDecoder.decode("", ""), error.getMessage());
        }

        this.eventParameters = eventMeta;
    }

    /**
     * Network code and message default to 0 and "" unless the error is a MaxAdapterError. Codes
     * are inserted as decimal strings and messages URI-encoded; an adapter error with network code
     * 3 puts "3" in the third macro.
     */
    private String applyErrorMacros(String urlStr, MaxError error) {
        int mediatedNetworkErrorCode = 0;
        String mediatedNetworkErrorMessage = "";
        if (error instanceof MaxAdapterError) {
            MaxAdapterError maxAdapterError = (MaxAdapterError) error;

            mediatedNetworkErrorCode = maxAdapterError.getMediatedNetworkErrorCode();
            mediatedNetworkErrorMessage = maxAdapterError.getMediatedNetworkErrorMessage();
        }

        return urlStr.replace(StringTable.StringDecoder.decode("", ""), String.valueOf(error.getCode()))
                .replace(StringTable.StringDecoder.decode("", ""), StringUtils.encodeUriString(error.getMessage(), getSdk()))
                .replace(StringTable.StringDecoder.decode("", ""), String.valueOf(mediatedNetworkErrorCode))
                .replace(StringTable.StringDecoder.decode("", ""), StringUtils.encodeUriString(mediatedNetworkErrorMessage, getSdk()));
    }

    /**
     * Parses the setting as a JSON object of macro mappings. Invalid JSON yields an empty map, so
     * no query parameter is moved into the body.
     */
    private Map<String, String> getPostbackHeaders() {
        String postbackHeaders = sdk.getSettingValue(Defaults.POSTBACK_MACROS);

        try {
            JSONObject postbackHeadersObject = new JSONObject(postbackHeaders);
            return JsonUtils.toStringMap(postbackHeadersObject);
        } catch (JSONException e) {
            return Collections.emptyMap();
        }
    }

    /**
     * Retries are turned off for each postback, persistence follows a setting, and the
     * constructor's event metadata is attached.
     */
    private void dispatchPostback(String urlStr, Map<String, Object> postBody) {
        PostbackRequest request = PostbackRequest.builder()
                .setUrl(urlStr)
                .setMethod(StringTable.StringDecoder.decode("", ""))
                .setEventParameters(eventParameters)
                .setRetryOnError(false)
                .setPostBody(postBody)
                .setPersistent(sdk.getSettingValue(Defaults.POSTBACK_PERSISTENT))
                .build();
        getSdk().getPostbackService().dispatch(request);
    }

    /**
     * Replaces every occurrence of each key, and null values become empty strings. Replacements
     * follow map iteration order, so a value containing another key may or may not be replaced in
     * turn.
     */
    private String replaceKeyValueMacros(String urlSafeUrlStr, Map<String, String> macros) {
        String result = urlSafeUrlStr;
        for (String key : macros.keySet()) {
            String value = macros.get(key);
            result = result.replace(key, StringUtils.emptyIfNull(value));
        }
        return result;
    }

    @Override
    public void run() {
        List<String> urls = ad.getCombinedList(encodedUrl);
        final Map<String, String> headerMacroMap = getPostbackHeaders();

        for (String rawPostbackUrl : urls) {
            String urlSafePostbackUrl = replaceKeyValueMacros(rawPostbackUrl, urlSafeParameters);
            String finalPostbackUrl = applyErrorMacros(urlSafePostbackUrl, error);

            Uri finalUri = Uri.parse(finalPostbackUrl);
            Uri.Builder queryStripper = finalUri.buildUpon().clearQuery();

            // Query parameters whose value is a configured macro are moved into the post body
            Map<String, Object> postBody = CollectionUtils.map(headerMacroMap.size());
            // Each distinct parameter name is read once, by its first value. For ?a=M&b=1 with M
            // mapped to k, the body gets a, set from getStringWithFallback(k), and the URL keeps
            // only b=1.
            for (String key : finalUri.getQueryParameterNames()) {
                String q = finalUri.getQueryParameter(key);
                if (headerMacroMap.containsKey(q)) {
                    postBody.put(key, ad.getStringWithFallback(headerMacroMap.get(q)));
                } else {
                    queryStripper.appendQueryParameter(key, q);
                }
            }

            String preparedUrl = queryStripper.build().toString();
            dispatchPostback(preparedUrl, postBody);
        }
    }
}
