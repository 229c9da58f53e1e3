package com.bytedance.sdk.openadsdk.jsbridge;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * The ad page that a {@link JsBridge} serves: it answers the page script's questions and takes its events.
 */
public interface BridgeHost {

	Context getContext();

	JsEventHandler getEventHandler();

	JSONObject getPageConfig();

	String getSdkVersion();

	String getAppVersion();

	String getUserAgent();

	int getScreenWidth();

	int getScreenHeight();

	Map<String, String> getExtraConfig();

	JSONObject getTouchInfo();

	JSONObject getMotionInfo();

	JSONObject getKeyInfo();

	JSONObject getViewInfo();

	JSONObject getRenderInfo();

	void dismiss();

	void handleEvent(String event, JSONObject arg);

	void onStart(JSONObject arg);

	void onPlay(JSONObject arg);

	void onStop(JSONObject arg);

	void onData(JSONObject arg);

	void openInBrowser();

	void sendEvent(String event, JSONObject arg);
}
