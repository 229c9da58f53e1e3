/*
 * Keeps a load time, a render time and a retry count, and copies them into a JSONObject in that
 * order. Values are read when writeTo runs, so later setter calls affect only later writes.
 */
package com.bytedance.sdk.openadsdk.tracking.payload;

import org.json.JSONObject;

import strings.StringDecoder;

public class TimeCountTimeRecord implements PayloadItem {
    private long loadTime;
    private long renderTime;
    /**
     * With no initializer this defaults to 0, so an unset retry count writes as 0.
     */
    private int retryCount;
    
    
    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void writeTo(JSONObject container) {
        if(container == null) {
            return;
        }
        try {
            container.put(StringDecoder.decode("", ""), this.loadTime);
            container.put(StringDecoder.decode("", ""), this.renderTime);
            container.put(StringDecoder.decode("", ""), this.retryCount);
        } catch (Throwable t) {
            // Errors are printed only, and writeTo returns as if it had succeeded.
            t.printStackTrace();
        }
    }

    public void setRenderTime(long renderTime) {
        this.renderTime = renderTime;
    }
}
