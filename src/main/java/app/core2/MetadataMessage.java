/*
 * Defines a message type with one shared default instance and answers the base class's dynamic
 * method calls by number.
 */
package app.core2;

import app.text.StringDecoder;

/** The metadata sub-message of SettingsMessage4; its fields are laid out by its hidden message info. */
public final class MetadataMessage extends ProtoBase implements LiteMessage {
    private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();

    static {
        // The default is registered at class load so the base can find it by class.
        ProtoBase.registerDefaultInstance(MetadataMessage.class, DEFAULT_INSTANCE);
    }

    public static MetadataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Numbers are shifted by one: 1 returns byte 1, 3 message info, 4 a new instance, 5 a
        // builder and 6 the default, while 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""), new Object[0]);
            case 3:
                return new MetadataMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
