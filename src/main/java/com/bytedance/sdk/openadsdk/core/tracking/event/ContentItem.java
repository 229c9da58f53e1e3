package com.bytedance.sdk.openadsdk.core.tracking.event;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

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
}
