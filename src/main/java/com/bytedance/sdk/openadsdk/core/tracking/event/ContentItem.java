package com.bytedance.sdk.openadsdk.core.tracking.event;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingUrls;
import com.bytedance.sdk.openadsdk.report2.ComponentManager;

import java.util.List;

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
        tracked = true;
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
}
