/*
 * Captures a start time, a count and an end time, and writes them into a JSONObject. The public
 * fields and the setters both feed the same values that writeTo reads.
 */
package com.bytedance.sdk.openadsdk.tracking.payload;

import org.json.JSONObject;

import strings.StringDecoder;

public class TimeCountTimeSnapshot implements PayloadItem {
    public long startTime;
    public int count;
    public long endTime;
    
    
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void writeTo(JSONObject container) {
        if(container == null) {
            return;
        }
        try {
            // The count is put between the two times, following the field order.
            container.put(StringDecoder.decode("", ""), this.startTime);
            container.put(StringDecoder.decode("", ""), this.count);
            container.put(StringDecoder.decode("", ""), this.endTime);
        } catch (Throwable t) {
            // An exception is printed and swallowed, leaving any keys already put.
            t.printStackTrace();
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
