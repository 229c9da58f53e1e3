/*
 * Handles the message that initializes the JavaScript side. It stores the passed Config as the
 * shared ad request manager's webView and initializes the manager with that Config's context. On
 * failure it reports an error; on success it dispatches an event with a one-entry map.
 */
package app.core2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ad.overlay.AdRequestManager;
import ads.text.StringTable;
import ads.webview.AdServices;

public final class JsInitializer implements MessageHandler {
    @Override
    public final void handle(Object obj, Map map) {
        Config config = (Config) obj;
        AdRequestManager adRequestManager = AdServices.INSTANCE.adRequestManager;
        Context context = config.getContext();
        // Locking the shared manager keeps the webView assignment, the initialize call and the
        // reply together relative to other code synchronized on it.
        synchronized (adRequestManager) {
            adRequestManager.webView = config;
            if (!adRequestManager.initialize(context)) {
                adRequestManager.reportError(StringTable.lookup("", ""), StringTable.lookup("", ""));
            } else {
                HashMap hashMap = new HashMap();
                hashMap.put(StringTable.lookup("", ""), StringTable.lookup("", ""));
                adRequestManager.dispatch(StringTable.lookup("", ""), hashMap);
            }
        }
    }
}
