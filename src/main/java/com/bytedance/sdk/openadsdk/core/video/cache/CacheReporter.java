/*
 * Sends cache analytics events for an ad model through AdEventReporter.reportTagMap: a preload
 * event, an event with download and unpack durations, and an error event with a code and message.
 * Event names and tag keys come from StringDecoder. The timing and error events are dropped for a
 * null model, or for a model that neither AdUtils.isCacheTracked nor AdUtils.hasCacheablePackage
 * accepts. The preload event checks only hasCacheablePackage.
 */
package com.bytedance.sdk.openadsdk.core.video.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

import java.util.HashMap;

import stringtable.StringDecoder;

public class CacheReporter {

    /**
     * Passes a null tag map, so this event carries no extra values.
     */
    public static void reportPreload(Context context, AdModel model) {
        if (AdUtils.hasCacheablePackage(model)) {
            AdEventReporter.reportTagMap(context, model,
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
        }
    }

    public static void reportTiming(Context context, AdModel model,
                                    long durationMs, long copyMs) {

        if (model == null || !(AdUtils.isCacheTracked(model) || AdUtils.hasCacheablePackage(model))) {
            return;
        }

        HashMap<String, Object> tagMap = new HashMap<String, Object>();
        tagMap.put(StringDecoder.decode("", ""), durationMs);
        tagMap.put(StringDecoder.decode("", ""), copyMs);
        AdEventReporter.reportTagMap(context, model,
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), tagMap);

    }

    public static void reportError(Context context, AdModel model, int code,
                                   String msg) {
        if (model == null || !(AdUtils.isCacheTracked(model) || AdUtils.hasCacheablePackage(model))) {
            return;
        }
        HashMap<String, Object> tagMap = new HashMap<String, Object>();
        tagMap.put(StringDecoder.decode("", ""), code);
        tagMap.put(StringDecoder.decode("", ""), msg);
        AdEventReporter.reportTagMap(context, model,
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), tagMap);

    }

}
