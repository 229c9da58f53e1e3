/*
 * Sends commands from native code into a WebView by building script text and loading it. Each
 * notify method passes a fixed method name and its arguments to callScript. callScript wraps the
 * name and the arguments formatted by appendArgs in fixed prefix and suffix text. runScript then
 * loads the result on the WebView's own thread. The single instance is created eagerly and holds
 * no state, so every caller shares it.
 */
package com.iab.omid.library.applovin.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.iab.omid.library.applovin.adsession.ErrorType;
import com.iab.omid.library.applovin.utils.OmLogger;

import org.json.JSONObject;

public class ScriptBridge {
    private static ScriptBridge instance = new ScriptBridge();

    private ScriptBridge() {
    }

    public static final ScriptBridge getInstance() {
        return instance;
    }

    public void notifyEvent(WebView webView) {
        callScript(webView, ic.a_2.a("", ""));
    }

    public void notifyVolume(WebView webView, float value) {
        callScript(webView, ic.a_2.a("", ""), value);
    }

    public void notifyError(WebView webView, ErrorType errorType, String errorMessage) {
        callScript(webView, ic.a_2.a("", ""), errorType.toString(), errorMessage);
    }

    public void notifyString(WebView webView, String jsonString) {
        callScript(webView, ic.a_2.a("", ""), jsonString);
    }

    public void replaceAndExecute(WebView webview, String replacement, String script) {
        // An empty replacement is accepted, but a null replacement or an empty script skips the
        // call entirely.
        if (replacement != null && !TextUtils.isEmpty(script)) {
            // A fixed template has two placeholders, replaced in order by the replacement and then
            // by the script, and the result goes through loadScript rather than runScript.
            String cmd = ic.a_2.a("", "").replace(ic.a_2.a("", ""), replacement).replace(ic.a_2.a("", ""), script);
            loadScript(webview, cmd);
        }
    }

    /**
     * With null data the call carries only the type argument, so no empty value is passed in the
     * data position.
     */
    public void notifyEventWithData(WebView webView, String type, JSONObject data) {
        if (data != null) {
            callScript(webView, ic.a_2.a("", ""), type, data);
        } else {
            callScript(webView, ic.a_2.a("", ""), type);
        }
    }

    public void notifyEventWithPair(WebView webView, String type, JSONObject data1, JSONObject data2, JSONObject data3) {
        callScript(webView, ic.a_2.a("", ""), type, data1, data2, data3);
    }

    public void callScript(WebView webView, String method, Object... args) {
        // A null WebView only logs the method name, and the call is dropped rather than queued.
        if (webView != null) {
            StringBuilder script = new StringBuilder(128);
            script.append(ic.a_2.a("", ""));
            script.append(method);
            script.append(ic.a_2.a("", ""));
            appendArgs(script, args);
            script.append(ic.a_2.a("", ""));
            runScript(webView, script);
        } else {
            OmLogger.logInfo(ic.a_2.a("", "") + method);
        }
    }

    public void runScript(final WebView webView, StringBuilder script) {
        final String scriptString = script.toString();
        Handler handler = webView.getHandler();
        // A null handler means the view has no thread to post to, so the script loads immediately
        // on the caller's thread, as it also does when the caller already runs on the handler's
        // looper. Otherwise it is posted so loadUrl runs on the WebView's thread.
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            webView.loadUrl(scriptString);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(scriptString);
                }
            });
        }
    }

    public void notifyData(WebView webView, JSONObject data) {
        callScript(webView, ic.a_2.a("", ""), data);
    }

    /**
     * A null argument becomes an empty quoted string. A String is quoted unless it starts with a
     * fixed marker, in which case it is inserted raw. Any other object, such as a JSONObject or a
     * Float, is appended through its toString. A separator follows every argument, and the final
     * setLength drops the last character, which removes the trailing separator. For example, ("a",
     * null, 0.5f) gives "a", "" and 0.5 separated in that order. With no arguments nothing is
     * appended.
     */
    public void appendArgs(StringBuilder script, Object[] args) {
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg == null) {
                    script.append('"');
                    script.append('"');
                } else if (arg instanceof String) {
                    String stringArg = arg.toString();
                    if (stringArg.startsWith(ic.a_2.a("", ""))) {
                        script.append(stringArg);
                    } else {
                        script.append('"');
                        script.append(stringArg);
                        script.append('"');
                    }
                } else {
                    script.append(arg);
                }

                script.append(ic.a_2.a("", ""));
            }

            script.setLength(script.length() - 1);
        }
    }

    public void notifyReady(WebView webView) {
        callScript(webView, ic.a_2.a("", ""));
    }

    public void notifyMessage(WebView webView, String message) {
        callScript(webView, ic.a_2.a("", ""), message);
    }

    public void notifyPayload(WebView webView, JSONObject payload) {
        callScript(webView, ic.a_2.a("", ""), payload);
    }

    public void notifyStart(WebView webView) {
        callScript(webView, ic.a_2.a("", ""));
    }

    public void notifyResult(WebView webView, JSONObject jsonObject) {
        callScript(webView, ic.a_2.a("", ""), jsonObject);
    }

    /**
     * Unlike runScript, this loads on the caller's thread without a handler check. It returns
     * false without loading when the WebView is null or the content is empty.
     */
    public boolean loadScript(WebView webView, String scriptContent) {
        if (webView != null && !TextUtils.isEmpty(scriptContent)) {
            webView.loadUrl(ic.a_2.a("", "") + scriptContent);
            return true;
        } else {
            return false;
        }
    }
}
