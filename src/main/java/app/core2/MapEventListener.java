/*
 * Handles a message by taking one string from its map and sending it, with a new Command from the
 * factory, to a client chosen once at construction.
 */
package app.core2;

import android.os.RemoteException;

import java.util.Map;

public final class MapEventListener implements MessageHandler {
    public final AssetRecord client;
    public final ObjectFactory channelProvider;
    public final AdLoader3 sessionStore;

    @Override
    public final void handle(Object obj, Map map) {
        // A missing key yields null, and null is still passed to sendCallback.
        String str = (String) map.get(StringTable.MessageBuilder.decode("", ""));
        try {
            client.sendCallback((Command) channelProvider.create(), str);
        } catch (RemoteException e) {
            // A RemoteException is logged together with the string and then swallowed.
            Logger2.warnWithThrowable(StringTable.MessageBuilder.decode("", "") + str + StringTable.MessageBuilder.decode("", ""), e);
        }
    }

    public MapEventListener(AppContext appContext, AdOverlayInfo overlayInfo, AdLoader3 eventInterceptor,
        ObjectFactory params) {
        // The client is looked up once in the AppContext by the overlay info's getStarRating value
        // and reused for every message.
        this.client = appContext.lookup(overlayInfo.getStarRating());
        this.sessionStore = eventInterceptor;
        this.channelProvider = params;
    }
}
