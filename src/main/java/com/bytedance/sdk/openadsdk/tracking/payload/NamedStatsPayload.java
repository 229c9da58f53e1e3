/*
 * Holds one labelled statistic (a label, a duration, a timestamp, a count and two text values) and
 * copies it into a caller's JSONObject when writeTo is called. Callers set fields through the
 * setters in any order and then call writeTo, which reads the fields at that moment. A number
 * never set writes as 0 and a string never set writes as null, because Java's field defaults
 * apply.
 */
package com.bytedance.sdk.openadsdk.tracking.payload;

import org.json.JSONObject;

import strings.StringDecoder;

public class NamedStatsPayload implements PayloadItem {
    private String label;
    private long duration;
    private long timestamp;
    private int count;
    private String detail;
    private String extra;

    public NamedStatsPayload() {}

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void writeTo(JSONObject container) {
        // A null container makes the call a no-op, so callers need no check of their own.
        if(container == null) {
            return;
        }
        try {
            container.put(StringDecoder.decode("", ""), this.label);
            container.put(StringDecoder.decode("", ""), this.timestamp);
            container.put(StringDecoder.decode("", ""), this.duration);
            container.put(StringDecoder.decode("", ""), this.count);
            container.put(StringDecoder.decode("", ""), this.detail);
            container.put(StringDecoder.decode("", ""), this.extra);
        } catch (Throwable t) {
            // A failure from any put is printed and swallowed, so writeTo returns normally and
            // keys already put stay in the container.
            t.printStackTrace();
        }
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
