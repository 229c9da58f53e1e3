/*
 * Background task that turns its JSON payload into a string and runs a script with it in the
 * WebView of each matching ad session. A session matches when its id is among the task's ids, its
 * driver's start time is no later than nowNanos, and its driver sequence is not yet 3. The
 * sequence is then set to 3, so a later dispatch skips that driver.
 */
package app.core2;

import android.webkit.WebView;

import app.strings.MessageBuilder;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public final class ScriptEvaluationTask extends BaseTask {

    public ScriptEvaluationTask(EventDispatcher dispatcher, HashSet sessionIds,
                          JSONObject payload, long requestId) {
        super(dispatcher, sessionIds, payload, requestId);
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        return json.toString();
    }

    @Override
    public final void onPostExecute(Object result) {
        String message = (String) result;
        dispatchMessage(message);
        // Both the background path and a direct handleResult dispatch first, then defer to the
        // base handler.
        super.handleResult(message);
    }

    @Override
    public final void handleResult(String s) {
        dispatchMessage(s);
        super.handleResult(s);
    }

    public final void dispatchMessage(String message) {
        SessionRegistry registry = SessionRegistry.INSTANCE;
        // Without a session registry nothing is dispatched, but the base handling still runs.
        if (registry == null) return;
        for (AdSession2 session : (Collection<AdSession2>) registry.getSessions()) {
            if (!ids.contains(session.sessionId)) continue;
            WebViewBridge3 bridge = session.adSessionDriver;
            if (nowNanos < bridge.startTimeNanos || bridge.sequence == 3) continue;
            bridge.sequence = 3;
            WebView webView = bridge.getWebView();
            ScriptRunner.INSTANCE.runScript(webView, MessageBuilder.decode("", ""), new Object[]{message});
        }
    }
}
