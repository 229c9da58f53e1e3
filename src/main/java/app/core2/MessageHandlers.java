/*
 * Holds one shared default handler and one shared default handler entry.
 */
package app.core2;

public class MessageHandlers {
    public static final DefaultHandler DEFAULT = new DefaultHandler();
    public static final HandlerEntry DEFAULT_ENTRY = new HandlerEntry();
}
