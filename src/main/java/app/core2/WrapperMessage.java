/*
 * A message type whose one default instance is registered with ProtoBase as the class loads; the
 * runtime reaches the rest through dynamicMethod.
 */
package app.core2;

import app.text.StringDecoder;

/** The message WrapperSchema builds; its fields are laid out by its hidden message info. */
public final class WrapperMessage extends ProtoBase implements LiteMessage {
    private static final WrapperMessage DEFAULT_INSTANCE = new WrapperMessage();

    static {
        ProtoBase.registerDefaultInstance(WrapperMessage.class, DEFAULT_INSTANCE);
    }

    public static WrapperMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Switches on method minus one: 1 gives the byte 1, 3 the message info, 4 a new message, 5
        // a new WrapperSchema, 6 the default; other numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""), new Object[0]);
            case 3:
                return new WrapperMessage();
            case 4:
                return new WrapperSchema();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
