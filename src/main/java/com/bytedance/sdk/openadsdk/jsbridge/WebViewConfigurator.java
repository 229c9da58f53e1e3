/*
 * Prepares a WebView for scripted content by removing three named script interfaces, enabling
 * JavaScript and DOM storage, and turning off zoom, file access and saved passwords. It also picks
 * the layer type by API level and sets mixed content to compatibility mode. Calls wrapped in try
 * blocks log any Throwable, so one failing setting does not stop the rest.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;

public class WebViewConfigurator {

	@SuppressLint("NewApi")
	private static void configureMediaPlayback(WebSettings setting) {
		try {
			setting.setMediaPlaybackRequiresUserGesture(false);
		} catch (Throwable e) {
			JsErrorLogger.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);
		}
	}

	@SuppressLint("NewApi")
	private static void removeJsInterfaces(android.webkit.WebView webView) {
		try {
			webView.removeJavascriptInterface(StringTable.StringDecoder.decode("", ""));
			webView.removeJavascriptInterface(StringTable.StringDecoder.decode("", ""));
			webView.removeJavascriptInterface(StringTable.StringDecoder.decode("", ""));
		} catch (Throwable e) {
			JsErrorLogger.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);
		}
	}

	@SuppressLint("NewApi")
	public static void configure(android.webkit.WebView webView) {
		removeJsInterfaces(webView);

		WebSettings setting = webView.getSettings();
		// This runs before the null check, so a null settings object makes the call inside throw;
		// that is caught and logged, and configure then returns at the check below.
		configureMediaPlayback(setting);

		if (setting == null) {
			return;
		}

		try {
			setting.setJavaScriptEnabled(true);
		} catch (Throwable e) {
			JsErrorLogger.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);
		}

		try {
			setting.setSupportZoom(false);
		} catch (Throwable e) {
			JsErrorLogger.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);
		}

		setting.setLoadWithOverviewMode(true);
		setting.setUseWideViewPort(true);

		setting.setDomStorageEnabled(true); // 开启HTML5中的localStorage功能
		setting.setAllowFileAccess(false);
		setting.setBlockNetworkImage(false);
		setting.setDisplayZoomControls(false);

		int versionSDK = android.os.Build.VERSION.SDK_INT;
		setting.setAllowFileAccessFromFileURLs(false);
		setting.setAllowUniversalAccessFromFileURLs(false);
		setting.setSavePassword(false);

		// API 28 and above get a hardware layer, and anything lower gets no layer; for example,
		// SDK 27 gives LAYER_TYPE_NONE.
		boolean hardwareLayer = versionSDK >= 28;

		try {
			if (!hardwareLayer) {
				webView.setLayerType(View.LAYER_TYPE_NONE, null);

			} else {
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

			}
		} catch (Throwable e) {
			JsErrorLogger.log(StringTable.StringDecoder.decode("", ""),
					StringTable.StringDecoder.decode("", ""), e);
		}

		// mixedContentMode
		// MIXED_CONTENT_COMPATIBILITY_MODE,允许加载图片、视频等被动混合内容,不加载脚本等主动混合内容
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	}
}
