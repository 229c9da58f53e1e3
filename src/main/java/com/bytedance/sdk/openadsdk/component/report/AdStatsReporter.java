/*
 * Builds and sends analytics events about ad view size, video playback and splash play state. Most
 * methods fill a HashMap under decoded keys with values taken from their arguments or the AdModel.
 * They then hand that map and a decoded event tag to AdEventReporter, using either reportMapSimple
 * or reportMapWithId, which also takes a long value. reportViewSize instead queues an AdTask on
 * the EventReporter singleton, and that task's call() builds a JSON ext string and returns a
 * ReportEvent. The methods share no state and can be called in any order.
 */
package com.bytedance.sdk.openadsdk.component.report;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.VideoMeta;
import com.bytedance.sdk.openadsdk.deviceinfo.AdTemplate;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.cache2.AdTask;
import com.bytedance.sdk.openadsdk.cache2.EventReporter;
import com.bytedance.sdk.openadsdk.cache.event.AdResponse;
import com.bytedance.sdk.openadsdk.cache.event.ReportEvent;

import ic.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdStatsReporter {

    /**
     * width and height are captured by the anonymous task and are only put into JSON when call()
     * runs, so a JSONException from put leaves through call's throws clause and never reaches this
     * caller.
     */
    public static void reportViewSize( final int width, final int height) {
        EventReporter.getInstance().postTask(new AdTask() {
            @Override
            public AdResponse call() throws Exception {
                JSONObject ext = new JSONObject();
                ext.put(StringDecoder.decode("", ""), width);
                ext.put(StringDecoder.decode("", ""), height);
                return ReportEvent.create().setTag(StringDecoder.decode("", "")).setExt(ext.toString());
            }
        });
    }

    public static void reportVideoStart(AdModel ad) {
        Map<String, Object> nodes = new HashMap<>();
        // The first entry holds one of two decoded mode labels, chosen by AdModel.isAlternateMode;
        // most methods below begin with the same choice.
        nodes.put(StringDecoder.decode("", ""), AdModel.isAlternateMode(ad) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        AdEventReporter.reportMapSimple(ad, StringDecoder.decode("", ""), nodes);
    }

    public static void reportVideoProgress(AdModel ad, int duration, int total, float cached) {
        Map<String, Object> nodes = new HashMap<>();
        nodes.put(StringDecoder.decode("", ""), AdModel.isAlternateMode(ad) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        // duration and total are boxed as Integer and cached as Float, so the reporter receives
        // them with those types.
        nodes.put(StringDecoder.decode("", ""), duration);
        nodes.put(StringDecoder.decode("", ""), total);
        nodes.put(StringDecoder.decode("", ""), cached);
        AdEventReporter.reportMapSimple(ad, StringDecoder.decode("", ""), nodes);
    }

    public static void reportPlayState(AdModel ad, long millis, boolean state) {
        Map<String, Object> nodes = new HashMap<>();
        // ad and its splash info are dereferenced without a check, so both must be non-null here
        // or a NullPointerException is thrown.
        nodes.put(StringDecoder.decode("", ""), ad.getSplashInfo().getSourceType());
        nodes.put(StringDecoder.decode("", ""), ad.getSplashInfo().getCacheType());
        // The flag is encoded as 1 for true and 2 for false, not as 0 and 1; reportPlayAction uses
        // the same encoding.
        nodes.put(StringDecoder.decode("", ""), state ? 1 : 2);
        AdEventReporter.reportMapWithId(ad, StringDecoder.decode("", ""), millis, nodes);
    }

    public static void reportVideoPlayed(AdModel ad, long duration, float cached, boolean isValid) {
        Map<String, Object> nodes = new HashMap<>();
        nodes.put(StringDecoder.decode("", ""), AdModel.isAlternateMode(ad) ?StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        // With isValid, duration 5000 and cached 2.0, the second entry is (int)(500.0 / 2.0) =
        // 250; a cached of 0 gives Infinity, which the int cast turns into Integer.MAX_VALUE
        // instead of throwing.
        if (isValid) {
            nodes.put(StringDecoder.decode("", ""), cached);
            // duration scaled down by ten, divided by the cached value
            nodes.put(StringDecoder.decode("", ""), (int) ((duration * 1.0 / 10.0) / cached));
        } else {
            // Without isValid only cached is added and no ratio is computed.
            nodes.put(StringDecoder.decode("", ""), cached);
        }
        AdEventReporter.reportMapSimple(ad, StringDecoder.decode("", ""), nodes);
    }

    public static void reportEventOnly(AdModel ad) {
        // Passes null for the map, so no extra fields are built for this event.
        AdEventReporter.reportMapSimple(ad, StringDecoder.decode("", ""), null);
    }

    public static void reportPlayAction(AdModel ad, long duration, boolean isPlay) {
        Map<String, Object> nodes = new HashMap<>();
        nodes.put(StringDecoder.decode("", ""), isPlay ? 1 : 2);
        AdEventReporter.reportMapWithId(ad, StringDecoder.decode("", ""), duration, nodes);
    }

    public static void reportVideoInfo(AdModel ad, int isFirstLoop, VideoMeta meta) {
        Map<String, Object> nodes = new HashMap<>();
        nodes.put(StringDecoder.decode("", ""), AdModel.isAlternateMode(ad) ?StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        nodes.put(StringDecoder.decode("", ""), isFirstLoop);

        // totalDuration stays 0 when meta is null, and the event is still sent with only the mode
        // and isFirstLoop entries.
        long totalDuration = 0;
        if (meta != null) {
            // meta.finish receives the current wall-clock time before any getter is read, so the
            // getters and getTotalDuration see whatever finish sets.
            meta.finish(System.currentTimeMillis());
            nodes.put(StringDecoder.decode("", ""), meta.getStartTime());
            nodes.put(StringDecoder.decode("", ""), meta.getFirstFrameTime());
            nodes.put(StringDecoder.decode("", ""), meta.getLoadTime());
            nodes.put(StringDecoder.decode("", ""), meta.getCacheSize());
            nodes.put(StringDecoder.decode("", ""), meta.getVideoSize());
            nodes.put(StringDecoder.decode("", ""), meta.getVideoUrl());
            nodes.put(StringDecoder.decode("", ""), meta.failed ? 1 : 0);
            // errorInfo is added only on failure, so a successful load carries the 0 flag and no
            // error entry.
            if (meta.failed) {
                nodes.put(StringDecoder.decode("", ""), meta.errorInfo);
            }
            totalDuration = meta.getTotalDuration();
        }

        AdEventReporter.reportMapWithId(ad, StringDecoder.decode("", ""), totalDuration, nodes);
    }

    public static void reportDuration(AdModel ad , long duration) {
        Map<String, Object> nodes = new HashMap<>();
        nodes.put(StringDecoder.decode("", ""), AdModel.isAlternateMode(ad) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        // Here duration itself is passed as the long argument, not a value read from the model.
        AdEventReporter.reportMapWithId(ad, StringDecoder.decode("", ""), duration, nodes);
    }
}
