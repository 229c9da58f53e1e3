/*
 * A message with two fields, an int zzd and a ConfigData zze, whose single default instance is
 * registered when the class loads. Static helpers write those fields on a given message, and
 * ConfigMessage8Builder calls them after ensuring its own copy. parseFrom reads a message from
 * bytes against the shared default.
 */
package app.core2;

import java.util.Objects;

/** The key format ProtoKeyManager2 makes AES-CMAC keys from: the key's size in bytes and its parameters (the tag size). */
public final class ConfigMessage8 extends ProtoBase implements LiteMessage {
    private static final ConfigMessage8 DEFAULT_INSTANCE = new ConfigMessage8();

    static {
        ProtoBase.registerDefaultInstance(ConfigMessage8.class, DEFAULT_INSTANCE);
    }

    private int zzd;
    private ConfigData zze;

    /**
     * Returns zzd, the field setDefaultKeySize sets to 32.
     */
    public final int getFlags() {
        return this.zzd;
    }

    /**
     * Never returns null: an unset zze yields ConfigData's default instance instead.
     */
    public final ConfigData getSettings() {
        ConfigData settings = this.zze;
        return settings == null ? ConfigData.getInstance() : settings;
    }

    /** The key size the key templates give: 32 bytes. */
    public static void setDefaultKeySize(ConfigMessage8 message) {
        message.zzd = 32;
    }

    public static void setSettings(ConfigMessage8 message, ConfigData settings) {
        // A null settings throws NullPointerException here, before the field changes.
        Objects.requireNonNull(settings);
        message.zze = settings;
    }

    public static ConfigMessage8 parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (ConfigMessage8) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigMessage8Builder newBuilder() {
        return (ConfigMessage8Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // method - 1 shifts request 4 to case 3 (a new empty message) and request 5 to case 4 (a
        // new builder); request 2 and anything above 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigMessage8();
            case 4:
                return new ConfigMessage8Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
