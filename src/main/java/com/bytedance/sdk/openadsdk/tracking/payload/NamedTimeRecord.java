/*
 * Pairs a label with a timestamp given to the constructor. No setters exist, so writeTo always
 * copies that same pair into the caller's JSONObject.
 */
package com.bytedance.sdk.openadsdk.tracking.payload;

import org.json.JSONObject;

import strings.StringDecoder;

public class NamedTimeRecord implements PayloadItem {
    private String label;
    private long timestamp;

    public NamedTimeRecord(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public void writeTo(JSONObject container) {
        // A null container returns at once, so nothing is written and no error is raised.
        if (container == null) {
            return;
        }
        try {
            container.put(StringDecoder.decode("", ""), this.label);
            container.put(StringDecoder.decode("", ""), this.timestamp);
        } catch (Throwable t) {
            // A failed put is only printed, and writeTo still returns normally.
            t.printStackTrace();
        }
    }
}
