package app.core2;

import app.util.MessageBuilder;

public final class ConfigMessage2 extends ProtoBase implements DescriptorSource {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private SettingsMessage7 zzd;
    private int zze;

    static {
        ProtoBase.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage2 defaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static void setConfig(ConfigMessage2 message, SettingsMessage7 settingsMessage7) {
        message.zzd = settingsMessage7;
    }

    public static void setCount(ConfigMessage2 message, int i) {
        message.zze = i;
    }

    public final SettingsMessage7 getConfig() {
        SettingsMessage7 settingsMessage7 = this.zzd;
        return settingsMessage7 == null ? SettingsMessage7.getDefaultInstanceForType() : settingsMessage7;
    }

    public final int getCount() {
        return this.zze;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        i -= 1;
        if (i == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i != 2) {
            if (i == 3) {
                return new ConfigMessage2();
            }
            if (i != 4) {
                if (i == 5) {
                    return DEFAULT_INSTANCE;
                }
                return null;
            }
            return new DefaultBuilder(null);
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{MessageBuilder.resolve("", ""), MessageBuilder.resolve("", "")});
    }

    public static ConfigMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage2 parseFrom(BinaryValue binaryValue, ExtensionRegistry extensionLookup) throws InvalidProtocolException {
        return (ConfigMessage2) ProtoBase.parseFrom(DEFAULT_INSTANCE, binaryValue, extensionLookup);
    }

    public static DefaultBuilder newBuilder() {
        return (DefaultBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
