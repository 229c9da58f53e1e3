/*
 * Protocol-buffer style message that holds a version field and a binary key value. Its shared
 * default instance is registered with the base class when the class loads. The base class calls
 * dynamicMethod with an operation code to get the initialization marker, schema info, new
 * instances and builders. Building and parsing both start from the default instance.
 */
package app.core2;

import app.strings.StringTable;

public final class KeyMessage extends ProtoBase implements DescriptorSource {
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    private int bitField0;
    private BinaryValue value = BinaryValue.EMPTY;

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted down by one. Code 1 returns the initialized marker, 3 the message
        // info, 4 a new message, 5 a builder and 6 the default instance. Code 2 and any unknown
        // code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringTable.lookup("", ""), new Object[]{StringTable.lookup("", ""), StringTable.lookup("", "")});
            case 3:
                return new KeyMessage();
            case 4:
                return new KeyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered here.
        ProtoBase.registerDefaultInstance(KeyMessage.class, DEFAULT_INSTANCE);
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return bitField0;
    }

    /**
     * Setters are static and write the field directly. getVersion reads bitField0, so after this
     * call it returns 0.
     */
    public static void clearVersion(KeyMessage message) {
        message.bitField0 = 0;
    }

    public final BinaryValue getKeyValue() {
        return value;
    }

    public static void setKeyValue(KeyMessage message, BinaryValue keyValue) {
        message.value = keyValue;
    }

    public static KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyMessage parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        return (KeyMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
