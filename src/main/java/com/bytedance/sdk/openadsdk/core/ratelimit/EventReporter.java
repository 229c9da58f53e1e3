/*
 * Sends one timing event to a server. reportEvent builds the body with buildEventJson and gets a
 * JSON request from the image loader. It aims the request at a URL from DeviceUtils and enqueues
 * it, ignores any response and logs only the failure message.
 */
package com.bytedance.sdk.openadsdk.core.ratelimit;

import android.content.Context;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.HttpCallback;
import com.bytedance.sdk.component.download.BaseDownloadTask;
import com.bytedance.sdk.component.download.JsonRequest;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.net.ImageLoaderManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class EventReporter {

    public static void reportEvent(Context context, String event, long elapsed) {
        JSONObject requestBody = buildEventJson(event, elapsed);
        JsonRequest requestBuilder = ImageLoaderManager.getInstance().getImageLoader().createJsonRequest();
        requestBuilder.setUrl(DeviceUtils.buildUrl(StringDecoder.decode("", "")));
        requestBuilder.setBody(requestBody.toString());
        // enqueue returns at once and the callbacks arrive later; neither callback retries the
        // request, so a failed event is lost.
        requestBuilder.enqueue(new HttpCallback() {
            @Override
            public void onResponse(BaseDownloadTask call, ApiResponse response) {
            }

            @Override
            public void onFailure(BaseDownloadTask call, IOException e) {
                Logger2.log(StringDecoder.decode("", ""), e.getMessage());
            }
        });
    }

    private static JSONObject buildEventJson(String event, long elapsed) {
        // Four fields are written: two fixed strings, the caller's event name and the elapsed
        // value. A JSONException is swallowed, so a partly filled object can still be sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            jsonObject.put(StringDecoder.decode("", ""), event);
            jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            jsonObject.put(StringDecoder.decode("", ""), elapsed);
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }
}
