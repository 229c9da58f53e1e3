/*
 * Shared handler that reads three string values from the message map and parses them as ints. If
 * the target's deep-link handler is present, it forwards them to that handler's resolver. Any
 * value that fails to parse produces a warning instead.
 */
package app.core2;

import java.util.Map;

public final class ParamHandler implements MessageHandler {

    public static final ParamHandler INSTANCE = new ParamHandler();

    @Override
    public final void handle(Object target, Map map) {
        BundleProvider provider = (BundleProvider) target;
        // reading the field makes sure MessageHandlers is initialized
        DefaultHandler defaultHandler = MessageHandlers.DEFAULT;
        String str = (String) map.get(StringTable.MessageBuilder.decode("", ""));
        String str2 = (String) map.get(StringTable.MessageBuilder.decode("", ""));
        String str3 = (String) map.get(StringTable.MessageBuilder.decode("", ""));
        try {
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, so a
            // missing key also lands in the catch. Nothing is forwarded unless all three values
            // parse.
            int parseInt = Integer.parseInt(str);
            int parseInt2 = Integer.parseInt(str2);
            int parseInt3 = Integer.parseInt(str3);
            DeepLinkHandler deepLinkHandler = provider.getDeepLinkHandler();
            if (deepLinkHandler != null) {
                deepLinkHandler.resolver.trackTouchDeprecated(parseInt, parseInt2, parseInt3);
            }
        } catch (NumberFormatException unused) {
            Logger2.warnChunked(StringTable.MessageBuilder.decode("", ""));
        }
    }
}
