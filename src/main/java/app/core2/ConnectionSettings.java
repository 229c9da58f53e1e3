/*
 * A message with an int mode and a ConnectionSettingsFormat, registered with its shared default
 * when the class loads. Static helpers write a given message's fields, and getSettings falls back
 * to the format's default when unset. parseFrom and newBuilder work from the shared default.
 */
package app.core2;

import app.text.StringDecoder;
import java.util.Objects;

/** An envelope-encrypted key: its version and its format (ConnectionSettingsFormat). */
public final class ConnectionSettings extends ProtoBase implements LiteMessage {
    private static final ConnectionSettings DEFAULT_INSTANCE = new ConnectionSettings();

    static {
        ProtoBase.registerDefaultInstance(ConnectionSettings.class, DEFAULT_INSTANCE);
    }

    private int mode;

    private ConnectionSettingsFormat settings;

    public final int getMode() {
        return mode;
    }

    /**
     * Resets mode to 0, the value a new message holds.
     */
    public static void clearMode(ConnectionSettings message) {
        message.mode = 0;
    }

    public final ConnectionSettingsFormat getSettings() {
        // An unset field yields ConnectionSettingsFormat's default instance, so callers never get
        // null.
        return settings == null ? ConnectionSettingsFormat.getDefaultInstance() : settings;
    }

    public static void setSettings(ConnectionSettings message, ConnectionSettingsFormat settings) {
        // A null argument throws NullPointerException and leaves the current settings in place.
        Objects.requireNonNull(settings);
        message.settings = settings;
    }

    public static ConnectionSettings parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        return (ConnectionSettings) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Request 4 (case 3) gives a new message and request 5 a ProtoBuilder over the default;
        // request 2 and numbers above 6 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""), new Object[0]);
            case 3:
                return new ConnectionSettings();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
