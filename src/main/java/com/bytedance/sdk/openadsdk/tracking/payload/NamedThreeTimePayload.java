/*
 * Carries a label and three long time values and copies them into a JSONObject under keys from
 * StringDecoder. The setters may run in any order before writeTo, which reads the fields when it
 * is called. For example, if only setLabel and setFirstTime were called, the second and third
 * times write as 0.
 */
package com.bytedance.sdk.openadsdk.tracking.payload;

import org.json.JSONObject;

import strings.StringDecoder;

public class NamedThreeTimePayload implements PayloadItem {
    private String label;
    private long firstTime;
    private long secondTime;
    private long thirdTime;

    public NamedThreeTimePayload() {}

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    /**
     * Puts the label first and then the three times in order; each put uses its own decoded key.
     */
    @Override
    public void writeTo(JSONObject container) {
        if(container == null) {
            return;
        }
        try {
            container.put(StringDecoder.decode("", ""), this.label);
            container.put(StringDecoder.decode("", ""), this.firstTime);
            container.put(StringDecoder.decode("", ""), this.secondTime);
            container.put(StringDecoder.decode("", ""), this.thirdTime);
        } catch (Throwable t) {
            // Any failure is printed, not rethrown, so keys put before it remain in the container.
            t.printStackTrace();
        }
    }

    public void setSecondTime(long secondTime) {
        this.secondTime = secondTime;
    }

    public void setThirdTime(long thirdTime) {
        this.thirdTime = thirdTime;
    }
}
