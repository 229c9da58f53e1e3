/*
 * Base class whose callbacks all do nothing by default, so a subclass overrides only the ones it
 * needs; getResult returns DEFAULT unless overridden, and JsBridge calls onInvoke and onBegin.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import org.json.JSONObject;

public abstract class JsEventHandler {
	public JsResult2 getResult() {
		return JsResult2.DEFAULT;
	}

	public void onInvoke(JSONObject jsonObject) {
	}

	public void onBegin(JSONObject jsonObject) {
	}

	public void onShow(JSONObject jsonObject) {
	}

	public void onHide(JSONObject jsonObject) {
	}

	public void onPlay(JSONObject jsonObject) {
	}

	public void onStop(JSONObject jsonObject) {
	}

	public void onReset() {
	}

	public void onError(int code, String msg) {
	}

	public void onEvent(String event, JSONObject jsonObject) {
	}
}
