package com.bytedance.sdk.openadsdk.core;

import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.jslistener.JsListener;

import org.json.JSONObject;

/**
 * The native side an ad page's script talks to: the ad it shows, its volume, its events and data, the
 * deep links it hands over, and the requests it makes.
 */
public interface ClientHandle {

    AdModel getAdModel();

    void setVolume(int volume);

    void onAdEvent(JSONObject event, JsListener listener);

    void handleData(JSONObject data);

    void endSession();

    boolean canHandle(Uri uri);

    void handle(Uri uri);

    JSONObject request(RequestParams params, int version);

    /** A page's request: what it asks for, under which tag, with what data. */
    class RequestParams {
        public String type;
        public String tag;
        public JSONObject data;
    }
}
