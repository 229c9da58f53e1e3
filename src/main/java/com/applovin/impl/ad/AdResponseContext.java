/*
 * Bundles one ad response JSON object, its extras, the ad source and the SDK instance with a
 * growing list of parsed nodes and a creation timestamp, so the parsers in this package can share
 * one context while walking a response. Callers add to the public nodes list directly, and
 * getNodes and getNodeCount read that same list. getKeys splits a string field of the response
 * through CollectionUtils.explode and falls back to a fixed four-entry list when that gives
 * nothing.
 */
package com.applovin.impl.ad;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.AdSource;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 Holds the response, extras, ad and collected nodes that are shared while parsing.
 */
public class AdResponseContext {
    /**
     * Public and mutable: getNodes returns this very instance, so additions made through either
     * path show up in getNodeCount.
     */
    public List<AdResponse> nodes;
    private final SdkInstance sdk;
    private final AdSource ad;
    private final long startTime;
    private final JSONObject response;
    private final JSONObject extras;
    /**
     * Fallback for getKeys, shared by every context; Arrays.asList yields a fixed-size list, so
     * callers cannot add or remove entries.
     */
    private static final List<String> defaultKeys = Arrays.asList(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));

    public AdResponseContext(final JSONObject response, final JSONObject extras, final AdSource ad, final SdkInstance sdk) {
        this.sdk = sdk;
        this.response = response;
        this.extras = extras;
        this.ad = ad;
        nodes = new ArrayList<>();
        // Wall-clock milliseconds taken once at construction and exposed unchanged through
        // getStartTime.
        startTime = System.currentTimeMillis();
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public List<AdResponse> getNodes() {
        return nodes;
    }

    public JSONObject getResponse() {
        return response;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public AdSource getAd() {
        return ad;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<String> getKeys() {
        // Null is passed as the default for a missing field, and whatever explode returns is kept
        // only when it is non-empty.
        final List<String> keys = CollectionUtils.explode(JsonUtils.getString(response, StringTable.StringDecoder.decode("", ""), null));
        if (keys.isEmpty()) {
            return defaultKeys;
        }
        return keys;
    }

    public int getCompletionPercent() {
        // Only the raw response takes part here; the extras, ad and nodes are not consulted.
        return Utils.getVideoCompletionPercent(response);
    }

}
