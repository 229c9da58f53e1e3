/*
 * Holds a small message with name, timestamp, enabled flag and further fields, plus one default
 * instance registered with ProtoBase when the class loads. dynamicMethod answers numbered requests
 * from the base class, and the static setters write fields in place.
 */
package app.core2;

import text.StringTable;

public final class ConfigMessage4 extends ProtoBase implements LiteMessage {
    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();
    private int bitField0_;
    private boolean enabled_;
    private int level_;
    private String name_ = "";
    private String label_ = "";
    private String tag_ = "";
    private long timestampMicros_;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Requests are numbered from 1. Request 1 yields the byte 1, request 3 a MessageInfo
        // describing the fields, request 4 a new empty message, request 5 a new builder and
        // request 6 the default instance. Request 2 and any other number yield null.
        int index = method + (-1);
        if (index == 0) {
            return (byte) 1;
        } else if (index == 2) {
            Object[] objects = {StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), EnumValuePredicate.INSTANCE, StringTable.decode("", ""), StringTable.decode("", "")};
            ConfigMessage4 defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance, StringTable.decode("", ""), objects);
        }
        if (index == 3) {
            return new ConfigMessage4();
        }
        if (index == 4) {
            return new ConfigMessage4Builder(null);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoBase.registerDefaultInstance(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    public static void setName(ConfigMessage4 message, String name) {
        // Presence bits: name sets 1, timestamp sets 2 and enabled sets 4, so setting name and
        // enabled leaves bitField0_ at 5.
        message.bitField0_ |= 1;
        message.name_ = name;
    }

    public static void setTimestampMicros(ConfigMessage4 message, long timestampMicros) {
        message.bitField0_ |= 2;
        message.timestampMicros_ = timestampMicros;
    }

    public static void setEnabled(ConfigMessage4 message, boolean enabled) {
        message.bitField0_ |= 4;
        message.enabled_ = enabled;
    }

    public static ConfigMessage4Builder newBuilder() {
        return (ConfigMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
