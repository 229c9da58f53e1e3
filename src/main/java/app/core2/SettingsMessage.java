/*
 * Message with an int version and an optional config value, backed by a shared default instance
 * that a static block registers with the base class. Parsing and new builders start from that
 * default. dispatch answers the base class's numbered requests for initialization status, field
 * schema, new instances, builders and the default.
 */
package app.core2;

import java.util.Objects;

import strings.StringTable;

public final class SettingsMessage extends ProtoBase implements DescriptorSource {
    // The message schema refers to these two fields by name.
    private int zzd;

    private ConfigValue zze;

    public final int getVersion() {
        return zzd;
    }

    public static void clearVersion(SettingsMessage message) {
        message.zzd = 0;
    }

    public final ConfigValue getConfig() {
        final ConfigValue config = this.zze;
        // An unset config reads as the default instance, so callers never get null.
        return config == null ? ConfigValue.getDefaultInstance() : config;
    }

    public static void setConfig(SettingsMessage message, ConfigValue config) {
        // Null is rejected, so a null field can only mean the config was never set.
        Objects.requireNonNull(config);
        message.zze = config;
    }

    public static SettingsMessage parseFrom(
            BinaryValue data,
            ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        // Parses against the default instance; malformed data throws InvalidProtocolException.
        return (SettingsMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                // Request 1 always answers 1, so every instance reports itself as initialized.
                return (byte) 1;
            case 3:
                // Request 3 gives the schema; its two name entries match the two fields above, in
                // order.
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{StringTable.lookup("", ""),
                                StringTable.lookup("", "")});
            case 4:
                return new SettingsMessage();
            case 5:
                return new SettingsMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            // Any other request, such as 2, returns null.
            default:
                return null;
        }
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        // Registered when the class loads, so lookups through the base class find the default
        // before any parse.
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(
                SettingsMessage.class, instance);
    }
}
