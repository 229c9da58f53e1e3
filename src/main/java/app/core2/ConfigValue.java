/*
 * A message holding no Java fields, registered with its default instance at class load. parseFrom
 * builds one from bytes against that default, and dynamicMethod supplies the message info, new
 * instances and a plain MessageBuilder.
 */
package app.core2;

import app.text.StringDecoder;

/** The config sub-message of SettingsMessage; its fields are laid out by its hidden message info. */
public final class ConfigValue extends ProtoBase implements LiteMessage {
    private static final ConfigValue DEFAULT_INSTANCE = new ConfigValue();

    static {
        ProtoBase.registerDefaultInstance(ConfigValue.class, DEFAULT_INSTANCE);
    }

    public static ConfigValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigValue parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        // Input that fails to parse reaches the caller as InvalidProtocolException.
        return (ConfigValue) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info string is produced by StringDecoder on each call, not kept in a field.
                return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""), new Object[0]);
            case 3:
                return new ConfigValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
