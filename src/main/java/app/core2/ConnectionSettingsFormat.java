/*
 * Holds a message with a string value and an optional key template, filled only by parsing. One
 * default instance is made and registered with ProtoBase when the class loads, and parseFrom
 * passes it to ProtoBase's parser as the prototype.
 */
package app.core2;

import app.text.StringDecoder;

/**
 * The format of an envelope-encrypted key (ConnectionSettings): the address of the remote key that wraps each data
 * key, and the template the data keys are made from.
 */
public final class ConnectionSettingsFormat extends ProtoBase implements LiteMessage {
    private static final ConnectionSettingsFormat DEFAULT_INSTANCE = new ConnectionSettingsFormat();

    static {
        ProtoBase.registerDefaultInstance(ConnectionSettingsFormat.class, DEFAULT_INSTANCE);
    }

    private String value = "";

    /**
     * Stays null when absent, which is what hasParams checks.
     */
    private KeyTemplateMessage params;

    public final String getValue() {
        return value;
    }

    public final boolean hasParams() {
        return params != null;
    }

    public final KeyTemplateMessage getParams() {
        return params;
    }

    public static ConnectionSettingsFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConnectionSettingsFormat parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        return (ConnectionSettingsFormat) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Requests count from 1: 1 gives the byte 1, 3 the message info, 4 a new empty message, 5
        // a builder over the default, and 6 the default itself; 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""), new Object[0]);
            case 3:
                return new ConnectionSettingsFormat();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
