package com.bytedance.sdk.openadsdk.core.tracking.event;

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
}
