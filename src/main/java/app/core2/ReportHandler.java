/*
 * Handles a message through the shared AdRequestManager. When the manager is initialized and has a
 * client, it builds a KeyValueSource, passes it with the manager's EventHandler and the constant 1
 * to the client's target cast to ServiceConnector2, and emits an event. Otherwise it only writes a
 * chunked debug log.
 */
package app.core2;

import ad.overlay.AdRequestManager;
import ad.overlay.EventHandler;
import ads.webview.AppGlobals;
import app.support.ClientPool;
import app.util.DebugLog;

import java.util.Map;

public final class ReportHandler implements MessageHandler {

    @Override
    public final void handle(final Object c, final Map map) {
        final Config config = (Config) c;
        final AdRequestManager manager = AppGlobals.instance.adRequestManager;
        if (manager.initialized) {
            final ClientPool client = manager.client;
            if (client != null) {
                final KeyValueSource keyValueSource = manager.buildRequest();
                final EventHandler d = manager.eventHandler;
                int which = 1;
                ((ServiceConnector2) client.target).connect(keyValueSource, d, which);

                manager.emit(StringTable.MessageBuilder.decode("", ""));
                return;
            }
        }

        DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
    }
}
