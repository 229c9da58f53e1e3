/*
 * Message with an int version and a long timestamp whose presence is tracked in bitField, bit 1
 * for version and bit 2 for timestamp. The static setters write a field and set its bit, and the
 * has methods test the bits. dynamicMethod hands the runtime metadata, new instances, a
 * SettingsBuilder or the shared default.
 */
package app.expr;

import app.strings.StringDecoder;

public final class SettingsMessage extends GeneratedMessage
        implements UnknownFieldsHolder {
    private static final SettingsMessage defaultInstance;
    /**
     * Presence bits: a field set to 0 still counts as present, while an unset field reads as 0 and
     * its has method returns false.
     */
    private int bitField;
    private int version;
    private long timestamp;

    static {
        SettingsMessage instance = new SettingsMessage();
        defaultInstance = instance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, instance);
    }

    // Dispatches the message runtime's operations by method id.
    @Override
    public final Object dynamicMethod(int method) {
        // The id minus one picks the case. Id 1 returns byte 1 and id 3 returns the field info.
        // Ids 4 to 6 return a new message, a new builder and the default instance. Any other id
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArray = new Object[3];
                String info;
                objArray[0] = StringDecoder.decode("", "");
                objArray[1] = StringDecoder.decode("", "");
                objArray[2] = StringDecoder.decode("", "");
                SettingsMessage instance = defaultInstance;
                info = StringDecoder.decode("", "");
                return new ProtoMessageInfo(instance, info, objArray);
            }
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static void setVersion(SettingsMessage message, int value) {
        // Setting version and then timestamp leaves bitField at 3, so both has methods return
        // true.
        message.bitField |= 1;
        message.version = value;
    }

    public static void setTimestamp(SettingsMessage message, long value) {
        message.bitField |= 2;
        message.timestamp = value;
    }

    public static SettingsBuilder newBuilder() {
        // The builder comes from the shared default instance and is cast to SettingsBuilder.
        return (SettingsBuilder) defaultInstance.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasVersion() {
        return (this.bitField & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

}
