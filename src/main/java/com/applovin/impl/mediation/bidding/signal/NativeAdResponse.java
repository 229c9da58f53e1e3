/*
 * Turns a native ad response into a queued load task. run() reads the first ad object and its
 * first image object from the JSON held in this.a, and reports NO_FILL to the listener when either
 * array is empty. Otherwise it fills the shared config builder with texts, rating counts, a
 * payload array, decoded URIs and a text list. The helpers walk optional JSON arrays of
 * dictionaries and keep only entries whose type fields match their filters. a() serializes the
 * builder and adds three string fields, and run() wraps that result in a NativeAdTask on the main
 * task queue.
 */
package com.applovin.impl.mediation.bidding.signal;

import android.net.Uri;
import android.text.TextUtils;

import com.applovin.impl.mediation.payload.MediationRequestConfig;
import com.applovin.impl.mediation.payload.MediationRequestConfig.MediationRequestConfigBuilder;
import com.applovin.impl.mediation.payload.d_2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.sdk.nativeAd.NativeAdTask;
import com.applovin.impl.sdk.tasks.TaskQueue;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringTable;

public class NativeAdResponse extends d_2
{
    private final AppLovinNativeAdLoadListener listener;
    /**
     * Shared by run() and a(): run() must fill it before a() serializes it, or a() emits a config
     * with unset fields.
     */
    private final MediationRequestConfigBuilder builder = MediationRequestConfig.newBuilder();
    private String textOne = "";
    private String textTwo = "";
    private String textThree = "";
    /**
     * Stays null until run() assigns it, and a() writes it out unchanged, null included.
     */
    private String extra = null;

    /**
     * Collects texts in a fixed order: two optional strings from customParams, then matching
     * entries from templateTexts, then matching entries from templateLabels. Null or empty values
     * are skipped, so the list may come back empty.
     */
    private List<String> extractTexts(JSONObject customParams, JSONArray templateTexts, JSONArray templateLabels) {
        ArrayList<String> texts = new ArrayList<>();
        String headline = JsonUtils.getString(customParams, StringTable.decode("", ""), null);
        if (StringUtils.isValidString(headline)) {
            if (Logger.isEnabled()) h.d(StringTable.decode("", ""), "" + headline + "");

            texts.add(headline);
        }

        String body = JsonUtils.getString(customParams, StringTable.decode("", ""), null);
        if (StringUtils.isValidString(body)) {
            if (Logger.isEnabled()) h.d(StringTable.decode("", ""), "" + body + "");

            texts.add(body);
        }

        if (templateTexts != null ) {
            for (int i = 0; i < templateTexts.length(); i++) {
                Object entry = JsonUtils.getObjectAtIndex(templateTexts, i, null);
                // Tries one type/subtype filter pair first and falls back to a second pair when
                // the first gives no valid string; an entry matching neither pair is dropped.
                String text = extractString(entry, StringTable.decode("", ""), StringTable.decode("", ""));
                if (!StringUtils.isValidString(text)) {
                    text = extractString(entry, StringTable.decode("", ""), StringTable.decode("", ""));
                }

                if (!TextUtils.isEmpty(text)) {
                    if (Logger.isEnabled()) h.d(StringTable.decode("", ""), "" + text + "");

                    texts.add(text);
                }
            }
        }

        if (templateLabels != null) {
            for (int i = 0; i < templateLabels.length(); i++) {
                // Passes null as the type filter; extractString skips the type check whenever that
                // filter is not a valid string, so only the subtype is compared.
                String text = extractString(JsonUtils.getObjectAtIndex(templateLabels, i, null), null, StringTable.decode("", ""));
                if (!TextUtils.isEmpty(text)) {
                    if (Logger.isEnabled()) h.d(StringTable.decode("", ""), "" + text + "");

                    texts.add(text);
                }
            }
        }

        return texts;
    }

    // Returns the entry's value only when its type and subtype match the given filters
    private String extractString(Object object, String lookUpKey, String fetchKey) {
        // Non-object entries, including the null default from getObjectAtIndex, yield null, which
        // callers then drop through their isEmpty checks.
        if (!(object instanceof JSONObject)) return null;

        JSONObject dict = (JSONObject) object;
        // Missing fields read as empty strings, so the comparisons below always work on non-null
        // values.
        String dictType = JsonUtils.getString(dict, StringTable.decode("", ""), "");
        String customType = JsonUtils.getString(dict, StringTable.decode("", ""), "");

        if (StringUtils.isValidString(lookUpKey) && !lookUpKey.equalsIgnoreCase(dictType)) {
            return null;
        }
        if (StringUtils.isValidString(fetchKey) && !fetchKey.equalsIgnoreCase(customType)) {
            return null;
        }
        // The value defaults to null when absent, and callers filter that out with
        // TextUtils.isEmpty.
        return JsonUtils.getString(dict, StringTable.decode("", ""), null);
    }

    /**
     * Builds the array from one optional string in customParams, followed by every template image
     * entry that passes both filters, keeping that order.
     */
    private JSONArray extractPayload(JSONObject customParams, JSONArray templateImages) {
        JSONArray payloads = new JSONArray();

        String payloadOne = JsonUtils.getString(customParams, StringTable.decode("", ""), null);
        if (StringUtils.isValidString(payloadOne)) {
            if (Logger.isEnabled()) h.d(StringTable.decode("", ""), "" + payloadOne + "");

            payloads.put(payloadOne);
        }

        if (templateImages != null) {
            for (int i = 0; i < templateImages.length(); i++) {
                String payload = extractString(JsonUtils.getObjectAtIndex(templateImages, i, null), StringTable.decode("", ""), StringTable.decode("", ""));
                if (!TextUtils.isEmpty(payload)) {
                    if (Logger.isEnabled()) h.d(StringTable.decode("", ""), "" + payload + "");

                    payloads.put(payload);
                }
            }
        }

        return payloads;
    }

    /**
     * Template image URIs come first, then icon URIs, each filtered by subtype only and
     * percent-decoded; for example "a%20b" becomes "a b".
     */
    private List<String> extractUris(JSONArray templateImages, JSONArray iconImages) {
        ArrayList<String> uris = new ArrayList<>();

        if (templateImages != null) {
            for (int i = 0; i < templateImages.length(); i++) {
                String uri = extractString(JsonUtils.getObjectAtIndex(templateImages, i, null), null, StringTable.decode("", ""));
                if (!TextUtils.isEmpty(uri)) {
                    uris.add(Uri.decode(uri));
                }
            }
        }

        if (iconImages != null) {
            for (int i = 0; i < iconImages.length(); i++) {
                String uri = extractString(JsonUtils.getObjectAtIndex(iconImages, i, null), null, StringTable.decode("", ""));
                if (!TextUtils.isEmpty(uri)) {
                    uris.add(Uri.decode(uri));
                }
            }
        }

        return uris;
    }

    public NativeAdResponse(JSONObject payload, MaxAdapterResponseParameters parameters, MaxAdFormat format, AppLovinNativeAdLoadListener listener, SdkInstance sdk) {
        // The SdkInstance is cast for the superclass constructor, and the cast throws
        // ClassCastException if the instance is not an n_2.
        super(StringTable.decode("", ""), payload, parameters, format, (n_2) sdk);
        this.listener = listener;
    }

    @Override
    public JSONObject a() {
        // Serializes whatever the builder holds at call time, so calling this before run() gives
        // defaults.
        JSONObject payload = a(builder.build());

        JsonUtils.putString(payload, StringTable.decode("", ""), StringTable.decode("", ""));
        JsonUtils.putString(payload, StringTable.decode("", ""), StringTable.decode("", ""));
        JsonUtils.putString(payload, StringTable.decode("", ""), extra);
        return payload;
    }

    @Override
    public void run() {
        final JSONArray adObjects = JsonUtils.getJSONArray(this.a, StringTable.decode("", ""), new JSONArray());
        // A missing array reads as the empty default, so both cases report NO_FILL and return
        // before any builder state changes.
        if (adObjects.length() == 0) {
            if (Logger.isEnabled()) h.c(StringTable.decode("", ""), StringTable.decode("", ""));

            listener.onNativeAdLoadFailed(AppLovinError.NO_FILL);
            return;
        }
        // Only the first ad object is used. If index 0 is not an object, the empty default has no
        // image array, which leads to NO_FILL below.
        JSONObject top = JsonUtils.getJSONObject(adObjects, 0, new JSONObject());

        final JSONArray image_objects = JsonUtils.getJSONArray(top, StringTable.decode("", ""), new JSONArray());
        final String rawEventId = JsonUtils.getString(top, StringTable.decode("", ""), "");
        if (image_objects.length() == 0) {
            if (Logger.isEnabled()) h.c(StringTable.decode("", ""), StringTable.decode("", ""));
            listener.onNativeAdLoadFailed(AppLovinError.NO_FILL);
            return;
        }

        final JSONObject image_object = JsonUtils.getJSONObject(image_objects, 0, new JSONObject());
        // May be null; extractTexts and extractPayload receive it as is.
        final JSONObject custom = JsonUtils.getJSONObject(top, StringTable.decode("", ""), null);
        textOne = JsonUtils.getString(image_object, StringTable.decode("", ""), "");
        if (Logger.isEnabled()) h.d(StringTable.decode("", ""), StringTable.decode("", "") + textOne + StringTable.decode("", "") + rawEventId + StringTable.decode("", ""));
        textTwo = JsonUtils.getString(image_object, StringTable.decode("", ""), "");
        textThree = JsonUtils.getString(image_object, StringTable.decode("", ""), "");
        // Defaults to null rather than "", so a() writes null when the field is absent.
        extra = JsonUtils.getString(image_object, StringTable.decode("", ""), null);

        builder.withPrimaryText(StringTable.decode("", ""));
        builder.withSecondaryText(JsonUtils.getString(image_object, StringTable.decode("", ""), ""));
        builder.withTertiaryText(JsonUtils.getString(image_object, StringTable.decode("", ""), ""));
        builder.withQuaternaryText(JsonUtils.getString(image_object, StringTable.decode("", ""), ""));
        builder.withExtra(JsonUtils.getString(image_object, StringTable.decode("", ""), null));

        final JSONArray star_details = JsonUtils.getJSONArray(image_object, StringTable.decode("", ""), new JSONArray());
        // Rating data comes from the first entry only. A non-object first entry leaves the label
        // and counts unset, and absent counts default to 0.
        if (star_details.length() > 0) {
            final JSONObject star_detail = star_details.optJSONObject(0);
            if (star_detail != null) {
                builder.withLabel(JsonUtils.getString(star_detail, StringTable.decode("", ""), null));
                builder.withPrimaryCount(JsonUtils.getInt(star_detail, StringTable.decode("", ""), 0));
                builder.withSecondaryCount(JsonUtils.getInt(star_detail, StringTable.decode("", ""), 0));
            }
        }

        final JSONArray template_images = JsonUtils.getJSONArray(image_object, StringTable.decode("", ""), null);
        // Icon images come from a nested object of this.a rather than from the image object; if
        // either lookup is missing the result is null, and the helpers skip it.
        final JSONArray icon_images = JsonUtils.getJSONArray(JsonUtils.getJSONObject(this.a, StringTable.decode("", ""), null), StringTable.decode("", ""), null);
        builder.withPayloadArray(extractPayload(custom, template_images));
        builder.withSecondaryList(extractUris(template_images, icon_images));
        builder.withPrimaryList(extractTexts(custom, template_images, icon_images));
        // Every builder call must come before this line, since a() reads the builder; its output
        // then goes through a(JSONObject).
        final JSONObject payload = a(a());

        if (Logger.isEnabled()) h.d(StringTable.decode("", ""), StringTable.decode("", "") + rawEventId + StringTable.decode("", ""));

        // The listener is handed to the task; run() itself reports only the two NO_FILL cases.
        final NativeAdTask task = new NativeAdTask(payload, listener, d);
        d.getTaskQueue().submit(task, TaskQueue.QueueType.MAIN);
    }
}
