package com.bytedance.sdk.openadsdk.preload;

import android.content.Context;

import org.json.JSONObject;

/**
 * Keeps the click actions of the ads an ad page names: loads one ahead, performs it, drops it on the page's event.
 */
public interface AdManager {

    void loadAd(Context context, JSONObject data, String meta, int netType, boolean useClientWebView);

    void releaseAd(Context context, JSONObject data, String meta);

    void onEvent(JSONObject data);

    void onStart();

    void onStop();

    void onUpdate(JSONObject data);

    void clear();
}
