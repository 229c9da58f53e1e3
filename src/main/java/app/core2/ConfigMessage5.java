/*
 * Message with a packed presence word zzd: bit 1 marks the int zze, bit 2 the nested zzf, and bit
 * 4 the nested zzg. The static setters each write one field and OR in its bit, so a field set
 * earlier keeps its bit. A shared default instance is created and registered at class load;
 * newBuilder and dynamicMethod both hand out objects based on it.
 */
package app.core2;

import app.strings.StringDecoder;

import java.util.Objects;

public final class ConfigMessage5 extends ProtoBase implements DescriptorSource {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info.
    private int zzd;
    private SettingsMessage11 zzf;
    private ProtoSettings3 zzg;
    private int zze;

    static {
        ConfigMessage5 defaultInstance = new ConfigMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ConfigMessage5.class, defaultInstance);
    }

    public static ConfigMessage5Builder newBuilder() {
        // Builders start from the shared default instance, which the static block sets up before
        // any caller can reach this method.
        return (ConfigMessage5Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setConfig(ConfigMessage5 message, SettingsMessage11 value) {
        Objects.requireNonNull(value);
        message.zzf = value;
        // Null values are rejected before anything changes, so a failed call leaves both the field
        // and its bit untouched.
        message.zzd |= 2;
    }

    public static void setMetadata(ConfigMessage5 message, ProtoSettings3 value) {
        Objects.requireNonNull(value);
        message.zzg = value;
        message.zzd |= 4;
    }

    /**
     * zze can only be set to 1 here, and that sets presence bit 1.
     */
    public static void markActive(ConfigMessage5 message) {
        message.zze = 1;
        message.zzd |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Request codes are shifted down by one. 1 returns the byte 1, 3 returns the message info,
        // 4 a new message, 5 a builder and 6 the default instance; any other code, such as 2 or 7,
        // returns null.
        int index = i - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new ConfigMessage5Builder(null);
                }
                return new ConfigMessage5();
            }
            // A new MessageInfo is built on every code-3 request.
            Object[] objArr = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), ConfigStateVerifier.INSTANCE, StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""), objArr);
        }
        return Byte.valueOf((byte) 1);
    }
}
