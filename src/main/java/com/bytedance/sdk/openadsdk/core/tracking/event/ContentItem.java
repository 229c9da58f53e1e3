package com.bytedance.sdk.openadsdk.core.tracking.event;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.bidding.request.EventSink;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingUrls;
import com.bytedance.sdk.openadsdk.report2.ComponentManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * One tracking event of a video ad: its URL, how it is sent, and whether it has gone out.
 */
public class ContentItem {

    public enum TrackingType {
        DEFAULT
    }

    private final String content;
    private final TrackingType type;
    private boolean tracked;
    private boolean repeatable;

    public ContentItem(String content, TrackingType type, Boolean tracked) {
        this.content = content;
        this.type = type;
        this.tracked = tracked != null && tracked;
    }

    public String getContent() {
        return content;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void markTracked() {
        if (!repeatable) {
            tracked = true;
        }
    }

    /** What the macros of an event's tracking URL are filled with: the event, its ad and how far the video played. */
    public static class MacroValueGetter {
        public final String event;
        public final AdModel adModel;
        public final float progress;

        public MacroValueGetter(String event, AdModel adModel) {
            this(event, adModel, 0F);
        }

        public MacroValueGetter(String event, AdModel adModel, float progress) {
            this.event = event;
            this.adModel = adModel;
            this.progress = progress;
        }
    }

    /** The event an ad's tracking URLs are sent for. */
    public static class TrackingEntry {
        public final String event;
        public final AdModel adModel;

        public TrackingEntry(String event, AdModel adModel) {
            this.event = event;
            this.adModel = adModel;
        }
    }

    /** Sends an ad's tracking URLs for an event, their macros filled, through the event log. */
    public static void track(List<String> urls, TrackingEntry entry) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        ComponentManager.submitUrlTracking(new TrackingUrls(urls).resolveUrls());
    }

    /** The ad a batch of tracking URLs is sent for: its type and model. */
    public static class TrackingInfo {
        public final String adType;
        public final AdModel adModel;

        public TrackingInfo(String adType, AdModel adModel) {
            this.adType = adType;
            this.adModel = adModel;
        }
    }

    /** Makes an event for one tracking URL. */
    public static class Builder {
        private final String content;

        public Builder(String content) {
            this.content = content;
        }

        private boolean repeatable;

        /** A repeatable event goes out each time it happens. */
        public Builder setFlag(boolean repeatable) {
            this.repeatable = repeatable;
            return this;
        }

        public ContentItem build() {
            ContentItem item = new ContentItem(content, TrackingType.DEFAULT, false);
            item.repeatable = repeatable;
            return item;
        }
    }

    /** The events' URLs, as they are kept. */
    public static JSONArray toJsonArray(List<ContentItem> items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (ContentItem item : items) {
                array.put(item.getContent());
            }
        }
        return array;
    }

    public static List<ContentItem> fromJson(JSONArray array) {
        return fromJson(array, false);
    }

    /** The events kept as URLs; repeatable ones (mute, unmute ...) go out each time they happen. */
    public static List<ContentItem> fromJson(JSONArray array, boolean repeatable) {
        List<ContentItem> items = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String url = array.optString(i);
                if (!TextUtils.isEmpty(url)) {
                    ContentItem item = new ContentItem(url, TrackingType.DEFAULT, false);
                    item.repeatable = repeatable;
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** Progress events as ProgressEvent.toJson keeps them (URL, percent). */
    public static List<ProgressEvent> parseProgressEvents(JSONArray array) {
        List<ProgressEvent> events = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    events.add(new ProgressEvent.ProgressEventBuilder(json.optString(StringDecoder.decode("", "")),
                            (float) json.optDouble(StringDecoder.decode("", ""))).build());
                }
            }
        }
        return events;
    }

    /** Offset events as OffsetEvent.toJson keeps them (URL, millis). */
    public static List<OffsetEvent> parseOffsetEvents(JSONArray array) {
        List<OffsetEvent> events = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    events.add(new OffsetEvent.OffsetEventBuilder(json.optString(StringDecoder.decode("", "")),
                            json.optLong(StringDecoder.decode("", ""))).build());
                }
            }
        }
        return events;
    }

    /** Sends the events not yet sent, their macros filled for this sink and play position. */
    public static void track(List<ContentItem> items, EventSink sink, long offsetMillis, TrackingInfo info,
                             MacroValueGetter macros) {
        send(items, sink, offsetMillis);
    }

    public static void reportEvents(List<ContentItem> items, EventSink sink, long offsetMillis, MacroValueGetter macros) {
        send(items, sink, offsetMillis);
    }

    public static void trackImpressions(List<ContentItem> items, EventSink sink, long offsetMillis, String trackingId,
                                        TrackingInfo info) {
        send(items, sink, offsetMillis);
    }

    public static void trackClicks(List<ContentItem> items, EventSink sink, long offsetMillis, String trackingId) {
        send(items, sink, offsetMillis);
    }

    private static void send(List<ContentItem> items, EventSink sink, long offsetMillis) {
        if (items == null || items.isEmpty()) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (ContentItem item : items) {
            if (item != null && !item.isTracked()) {
                urls.add(item.getContent());
                item.markTracked();
            }
        }
        if (!urls.isEmpty()) {
            ComponentManager.submitUrlTracking(
                    new TrackingUrls(urls).withTrackingInfo(sink).withFormattedTime(offsetMillis).resolveUrls());
        }
    }
}
