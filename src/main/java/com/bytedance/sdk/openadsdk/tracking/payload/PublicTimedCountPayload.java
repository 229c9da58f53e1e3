/*
 * Records a start time, an end time, a count and an error count, and writes all four into a
 * JSONObject. The fields are public, so callers may assign them directly or through the setters;
 * writeTo reads whichever values are there when it runs.
 */
package com.bytedance.sdk.openadsdk.tracking.payload;

import org.json.JSONObject;

import strings.StringDecoder;

public class PublicTimedCountPayload implements PayloadItem {
    public long startTime;
    public long endTime;
    public int count;
    /**
     * The explicit 0 equals Java's default, so an unset error count writes as 0.
     */
    public int errorCount = 0;
    
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    @Override
    public void writeTo(JSONObject container) {
        if(container == null) {
            return;
        }
        try {
            // The keys are put in field order, with the times before the counts.
            container.put(StringDecoder.decode("", ""), this.startTime);
            container.put(StringDecoder.decode("", ""), this.endTime);
            container.put(StringDecoder.decode("", ""), this.count);
            container.put(StringDecoder.decode("", ""), this.errorCount);
        } catch (Throwable t) {
            // Exceptions are printed, not propagated, and keys put before the failure stay.
            t.printStackTrace();
        }
    }
}
