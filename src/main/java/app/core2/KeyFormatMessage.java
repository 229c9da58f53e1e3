/*
 * A lite message with one int field, the key size. parseFrom fills it starting from the default
 * instance, and setKeySize writes it directly into a given message. The default instance is
 * registered once at class load, after its own initializer has run.
 */
package app.core2;

import app.text.StringDecoder;

/** The format of an AES key (KeyMessage, PrivacyMessage): the size of its key. */
public final class KeyFormatMessage extends ProtoBase implements LiteMessage {
    private static final KeyFormatMessage DEFAULT_INSTANCE = new KeyFormatMessage();

    static {
        ProtoBase.registerDefaultInstance(KeyFormatMessage.class, DEFAULT_INSTANCE);
    }

    private int keySize;

    public final int getKeySize() {
        return keySize;
    }

    /**
     * Stores any int as given, with no range check, into the message passed in.
     */
    public static void setKeySize(KeyFormatMessage message, int keySize) {
        message.keySize = keySize;
    }

    public static KeyFormatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormatMessage parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        return (KeyFormatMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // After the offset of one, request 1 gives byte 1, 3 message info, 4 a new message, 5 a
        // builder and 6 the default; any other value gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""), new Object[0]);
            case 3:
                return new KeyFormatMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
