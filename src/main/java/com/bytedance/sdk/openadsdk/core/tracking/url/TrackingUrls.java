/*
 * Holds a list of tracking URL templates and a map of macro values, then replaces macro tokens in
 * the URLs. The constructor adds a cache-buster value, and the chainable with* methods add
 * tracking info, elapsed time and an encoded URL. Call those before resolveUrls, since it reads
 * the map as it is at that moment.
 */
package com.bytedance.sdk.openadsdk.core.tracking.url;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.bidding.request.EventSink;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

public class TrackingUrls {
    private final List<String> urls;
    /**
     * One value per MacroKey; a key with no value is replaced with an empty string on resolve.
     */
    private final Map<MacroKey, String> macros;

    public TrackingUrls(List<String> urls) {
        this.urls = urls;
        macros = new HashMap<>();

        // Made once per instance, so every resolveUrls call on this object uses the same cache
        // buster.
        macros.put(MacroKey.CACHE_BUSTER, generateCacheBuster());
    }

    private String generateCacheBuster() {
        // The random number is rounded into the range 0 to 100,000,000.
        return String.format(Locale.US, StringDecoder.decode("", ""), (long) Math.round(Math.random() * 100000000));
    }

    public List<String> resolveUrls() {
        List<String> resolvedUrls = new ArrayList<>();

        for (String url : urls) {
            // Empty or null entries are dropped, so the result can be shorter than the input list.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            for (MacroKey key : MacroKey.values()) {
                String value = macros.get(key);
                if (value == null) {
                    value = "";
                }

                String macro = StringDecoder.decode("", "") + key.name() + StringDecoder.decode("", "");
                // replaceAll treats the token as a regular expression and the value as a
                // replacement string, where '$' and '\' have special meaning.
                url = url.replaceAll(macro, value);
            }
            resolvedUrls.add(url);
        }
        return resolvedUrls;
    }

    private String formatElapsed(long totalTimeMillis) {
        String formattedTime;

        // Splits the milliseconds into parts; for example 3,723,500 ms gives hours 1, minutes 2,
        // seconds 3 and milliseconds 500.
        formattedTime = String.format(StringDecoder.decode("", ""),
                TimeUnit.MILLISECONDS.toHours(totalTimeMillis),
                TimeUnit.MILLISECONDS.toMinutes(totalTimeMillis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(totalTimeMillis) % TimeUnit.MINUTES.toSeconds(1),
                totalTimeMillis % 1000);
        return formattedTime;
    }

    public TrackingUrls withTrackingInfo(EventSink sink) {
        if (sink != null) {
            // A null sink leaves any earlier tracking info in place.
            macros.put(MacroKey.TRACKING_INFO, sink.getTrackingInfo());
        }
        return this;
    }

    public TrackingUrls withFormattedTime(long contentPlayheadMilliseconds) {
        // Negative playheads are ignored, so the macro keeps its earlier value or resolves to
        // empty.
        if (contentPlayheadMilliseconds >= 0) {
            String formattedTime = formatElapsed(contentPlayheadMilliseconds);
            if (!TextUtils.isEmpty(formattedTime)) {
                macros.put(MacroKey.ELAPSED_TIME, formattedTime);
            }
        }
        return this;
    }

    public TrackingUrls withUrlEncoded(String url) {
        if (!TextUtils.isEmpty(url)) {
            String urlEncoded = url;
            try {
                // If encoding throws, the raw URL is stored instead.
                urlEncoded = URLEncoder.encode(urlEncoded, StringDecoder.decode("", ""));
            } catch (Throwable ignored) {
            }
            macros.put(MacroKey.ENCODED_VALUE, urlEncoded);
        }
        return this;
    }
}
