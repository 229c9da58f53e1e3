/*
 * Adds a time value to a JSON report after passing the report down a chain of handlers.
 */
package com.bytedance.sdk.openadsdk.timestamp;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class TimestampHandler implements ReportHandler {

    public ReportHandler next;

    @Override
    public void addTimestamp(JSONObject data, long time) throws JSONException {
        // A null next ends the chain. Because the put runs after delegation, it overwrites any
        // value the next handler stored under the same key.
        if (next != null) {
            next.addTimestamp(data, time);
        }
        //未指定时间时使用当前毫秒时间
        data.put(StringDecoder.decode("", ""), time > 0 ? time : System.currentTimeMillis());
    }
}
