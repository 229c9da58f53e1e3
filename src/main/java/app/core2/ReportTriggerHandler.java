/*
 * Message handler that acts only when the shared ad request manager is initialized and has a
 * client. It then connects that client with a freshly built request, the manager's event handler
 * and the argument 2, and emits a decoded event. Otherwise it logs a decoded message and returns.
 */
package app.core2;

import ad.overlay.AdRequestManager;
import ads.webview.AdServices;
import app.util.DebugLog;
import stringtable.StringDecoder;

import java.util.Map;

public final class ReportTriggerHandler implements MessageHandler {
    @Override
    public final void handle(Object obj, Map map) {
        Config config = (Config) obj;
        AdRequestManager adRequestManager = AdServices.instance.adRequestManager;
        if (!adRequestManager.initialized || adRequestManager.client == null) {
            DebugLog.logChunked(StringDecoder.decode("", ""));
            return;
        }
        ((ServiceConnector2) adRequestManager.client.target).connect(adRequestManager.buildRequest(), adRequestManager.eventHandler, 2);
        adRequestManager.emit(StringDecoder.decode("", ""));
    }
}
