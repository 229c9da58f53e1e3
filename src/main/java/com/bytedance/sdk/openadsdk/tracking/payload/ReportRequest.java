package com.bytedance.sdk.openadsdk.tracking.payload;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.timestamp.ReportCallback;

import org.json.JSONObject;

/**
 * One video event to report: the ad, the event name (the ad's slot type), the event's parameters and the payload
 * that writes its own fields into them.
 */
public class ReportRequest<T> {
    private final AdModel model;
    private final String eventTag;
    private final JSONObject params;
    private final T payload;
    private boolean direct;

    public ReportRequest(AdModel model, String eventTag, JSONObject params, T payload) {
        this.model = model;
        this.eventTag = eventTag;
        this.params = params != null ? params : new JSONObject();
        this.payload = payload;
    }

    public AdModel getModel() {
        return model;
    }

    public String getEventTag() {
        return eventTag;
    }

    public JSONObject getPayloadJson() {
        return params;
    }

    /** Writes the payload's fields into the event's parameters; null when the event has no payload. */
    public ReportCallback getCallback() {
        if (!(payload instanceof PayloadItem)) {
            return null;
        }
        final PayloadItem item = (PayloadItem) payload;
        return new ReportCallback() {
            @Override
            public void onReport(JSONObject data) {
                item.writeTo(data);
            }
        };
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    /** Whether the video was played straight from the network rather than from the cache. */
    public boolean isEnabled() {
        return direct;
    }
}
