/*
 * Keeps a load time and a render time and copies them into a JSONObject when writeTo runs. The
 * fields are read at call time, so the setters must run first for their values to appear.
 */
package com.bytedance.sdk.openadsdk.tracking.payload;

import org.json.JSONObject;

import strings.StringDecoder;

public class TwoTimeRecord implements PayloadItem {
    private long loadTime;
    private long renderTime;

    public TwoTimeRecord() {}

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public void writeTo(JSONObject container) {
        if(container == null) {
            return;
        }
        try {
            container.put(StringDecoder.decode("", ""), this.loadTime);
            container.put(StringDecoder.decode("", ""), this.renderTime);
        } catch (Throwable t) {
            // Any error is printed only, and keys put earlier remain.
            t.printStackTrace();
        }
    }

    public void setRenderTime(long renderTime) {
        this.renderTime = renderTime;
    }
}
