/*
 * Background task that sends a JSON report to the web views of matching ad sessions.
 * doInBackground stores the JSON on the listener and returns its text only when it differs from
 * the last payload. onResult then runs a script with that text for each chosen active session.
 */
package app.core2;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

import stringtable.MessageBuilder;

public final class ReportTask2 extends BaseTask {
    @Override
    public final void onResult(String str) {
        WebViewBridge3 webViewBridge3;
        // A null result, which comes from an unchanged payload, is skipped here.
        if (!TextUtils.isEmpty(str)) {
            SessionRegistry sessionRegistry = SessionRegistry.INSTANCE;
            if (sessionRegistry != null) {
                for (AdSession2 adSession2 : (Collection<AdSession2>) sessionRegistry.getActiveSessions()) {
                    // A session is used only if its id is in the set and its driver started no
                    // later than nowNanos. Each matched driver gets sequence 2 before the script
                    // runs.
                    if (this.ids.contains(adSession2.sessionId) && (this.nowNanos >= (webViewBridge3 = adSession2.adSessionDriver).startTimeNanos)) {
                        webViewBridge3.sequence = 2;
                        ScriptRunner scriptRunner = ScriptRunner.INSTANCE;
                        WebView webView = webViewBridge3.getWebView();
                        Object[] args = {str};
                        scriptRunner.runScript(webView, MessageBuilder.build("", ""), args);
                    }
                }
            }
        }
        // The base handler runs in every case, including for a null or empty result.
        super.onResult(str);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        if (!JsonUtils2.jsonEquals(this.json, (JSONObject) this.listener.payload)) {
            EventDispatcher eventDispatcher = this.listener;
            eventDispatcher.payload = this.json;
            return this.json.toString();
        }
        return null;
    }

    public ReportTask2(EventDispatcher eventDispatcher, HashSet hashSet, JSONObject jSONObject, long j) {
        super(eventDispatcher, hashSet, jSONObject, j);
    }
}
