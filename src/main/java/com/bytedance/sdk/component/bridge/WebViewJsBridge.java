/*
 * WebView-backed bridge adapter. It exposes itself to page JavaScript under bridgeName, unless the
 * host injects it manually, and receives calls through the @JavascriptInterface invokeMethod.
 * Results go back as script strings run with evaluateJavascript: responses with html are
 * Base64-encoded into a formatted script, and all others go to the base class. Script execution
 * stops once the adapter is released, and calls from other threads are posted through handler.
 */
package com.bytedance.sdk.component.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import stringtable.StringDecoder;
import textutil.TextConcat;

/**
 * 内置的webview事件桥
 */
public class WebViewJsBridge extends ApiKey {

    public String bridgeName;
    public WebView webView;

    @Override
    @NonNull
    public Context getContext(SqliteOpenHelper builder) {
        // Prefers the builder's explicit context, then the WebView's, and otherwise throws
        // IllegalStateException.
        if (builder.context != null) {
            return builder.context;
        }
        if (builder.webView != null) {
            return builder.webView.getContext();
        }
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void onInit(SqliteOpenHelper builder) {
        this.webView = builder.webView;
        this.bridgeName = builder.bridgeName;

        // With manualInject, webView and bridgeName are still stored, but the caller must call
        // addInterface() itself.
        if (builder.manualInject) {
            // 由使用方自己手动addInterface
            return;
        }
        addInterface();
    }

    @SuppressLint("AddJavascriptInterface")
    public void addInterface() {
        // webView must already have been set by onInit before this call.
        assert webView != null;
        webView.addJavascriptInterface(this, bridgeName);
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public void release() {
        super.release();
        // The JavaScript interface is removed only after the base class has released.
        removeInterface();
    }

    @Override
    public void sendResponse(String callbackId, @Nullable BridgeResponse response) {
        if (response != null && !TextUtils.isEmpty(response.html)) {
            final String html = response.html;
            // NO_WRAP keeps each Base64 string on one line so it can sit inside a script literal.
            // The raw html is encoded once on its own and once more after being formatted into a
            // decoded template.
            String base64 = Base64.encodeToString(html.getBytes(), Base64.NO_WRAP);
            String script = Base64.encodeToString(String.format(
                    StringDecoder.decode("", ""), html)
                    .getBytes(), Base64.NO_WRAP);
            // The escaped callbackId is placed between the two Base64 strings in a second decoded
            // template.
            String result = String.format(StringDecoder.decode(
                    "", ""), script, escapeScriptString(callbackId), base64);
            evaluateScript(callbackId, result);
        } else {
            super.sendResponse(callbackId, response);
        }
    }

    @Override
    public void sendMessage(String callbackId) {
        // The script is built from decoded pieces around bridgeName and the escaped callbackId;
        // bridgeName itself is inserted without escaping.
        String script = StringDecoder.decode("", "") + bridgeName
                + StringDecoder.decode("", "") + escapeScriptString(callbackId)
                + StringDecoder.decode("", "");
        evaluateScript(callbackId, script);
    }

    private static String escapeScriptString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '"' || c == '\'') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void evaluateScript(String callbackId, final String script) {
        // Nothing runs after release or for an empty script.
        if (released) {
            return;
        }
        if (TextUtils.isEmpty(script)) {
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Checked again because a posted runnable can run after release has happened.
                if (released) {
                    return;
                }
                try {
                    BitReader.log(StringDecoder.decode("", "") + script);
                    // No result callback is used; any exception is printed and not thrown, so a
                    // failing script does not break the caller.
                    webView.evaluateJavascript(script, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        // WebView calls belong on the main thread: from any other thread the work is posted to the
        // inherited handler, and on the main thread it runs at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            BitReader.log(TextConcat.concat("", "", new StringBuilder(), script));
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public void removeInterface() {
        webView.removeJavascriptInterface(bridgeName);
    }

    @Override
    @JavascriptInterface
    public void invokeMethod(String message) {
        super.invokeMethod(message);
    }

}
