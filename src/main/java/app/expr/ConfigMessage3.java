/*
 * A generated message with four fields (versionCode, primaryConfig, secondaryConfig, enabled)
 * whose presence is tracked in one bit mask. A default instance is created and registered when the
 * class loads. dynamicMethod answers the runtime's numbered requests from that instance, and
 * newBuilder derives builders from it. The static set methods write a field and set its presence
 * bit, and the has methods read those bits.
 */
package app.expr;

import app.strings.StringDecoder;

public final class ConfigMessage3 extends GeneratedMessage implements UnknownFieldsHolder {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for versionCode, 2 for primaryConfig, 4 for secondaryConfig and 8 for
     * enabled; each setter ORs its bit in, and nothing here clears a bit.
     */
    private int bitField0_;
    private boolean enabled_;
    private ProtoList primaryConfig_;
    private ProtoList secondaryConfig_;
    private int versionCode_;

    static {
        ConfigMessage3 v0 = new ConfigMessage3();
        DEFAULT_INSTANCE = v0;
        GeneratedMessage.registerDefaultInstance(ConfigMessage3.class, v0);
    }

    @Override  // app.expr.GeneratedMessage
    public final Object dynamicMethod(int method) {
        // method codes are 1-based
        switch(method - 1) {
            // For example, dynamicMethod(1) lands here and returns 1. dynamicMethod(2) has no case
            // and returns null, dynamicMethod(4) returns a new empty message, and dynamicMethod(6)
            // returns the default instance.
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                return new ProtoMessageInfo(ConfigMessage3.DEFAULT_INSTANCE, StringDecoder.decode("", ""), fieldInfo);
            }
            case 3: {
                return new ConfigMessage3();
            }
            case 4: {
                return new ConfigMessageBuilder(null);
            }
            case 5: {
                return ConfigMessage3.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ConfigMessage3 getDefaultInstance() {
        return ConfigMessage3.DEFAULT_INSTANCE;
    }

    public final ProtoList getSecondaryConfig() {
        // An unset field yields the shared ProtoList default rather than null, and
        // getPrimaryConfig does the same.
        ProtoList v0 = this.secondaryConfig_ == null ? ProtoList.getDefaultInstance() : this.secondaryConfig_;
        return v0;
    }

    public final boolean hasEnabled() {
        // For instance, a mask of 9 (bits 1 and 8) makes this method and hasVersionCode return
        // true, while hasSecondaryConfig stays false.
        boolean v0 = (this.bitField0_ & 8) != 0 ? true : false;
        return v0;
    }

    public final boolean hasSecondaryConfig() {
        boolean v0 = (this.bitField0_ & 4) != 0 ? true : false;
        return v0;
    }

    public final boolean hasVersionCode() {
        boolean v0 = (this.bitField0_ & 1) != 0 ? true : false;
        return v0;
    }

    public final int getVersionCode() {
        return this.versionCode_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final ProtoList getPrimaryConfig() {
        ProtoList v0 = this.primaryConfig_ == null ? ProtoList.getDefaultInstance() : this.primaryConfig_;
        return v0;
    }

    public static void setPrimaryConfig(ConfigMessage3 message, ProtoList config) {
        message.primaryConfig_ = config;
        message.bitField0_ |= 2;
    }

    public static void setSecondaryConfig(ConfigMessage3 message, ProtoList config) {
        message.secondaryConfig_ = config;
        message.bitField0_ |= 4;
    }

    public static void setEnabled(ConfigMessage3 message, boolean enabled) {
        message.bitField0_ |= 8;
        message.enabled_ = enabled;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder)ConfigMessage3.DEFAULT_INSTANCE.createBuilder();
    }

    public static void setVersionCode(ConfigMessage3 message, int versionCode) {
        message.bitField0_ |= 1;
        message.versionCode_ = versionCode;
    }
}
