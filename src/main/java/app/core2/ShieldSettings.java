/*
 * A key format message holding one int, zzd, which getLimit reads back; setLimit writes 64 into
 * it, parseFrom fills it from serialized data, and dynamicMethod serves the runtime's calls.
 */
package app.core2;

import app.text.StringDecoder;

/** The key format SymmetricKeyManager makes keys from: the key's size in bytes. */
public final class ShieldSettings extends ProtoBase implements LiteMessage {
    private static final ShieldSettings DEFAULT_INSTANCE = new ShieldSettings();

    static {
        ProtoBase.registerDefaultInstance(ShieldSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts at 0 on a new or default instance until setLimit or parsing fills it.
     */
    private int zzd;

    public final int getLimit() {
        return this.zzd;
    }

    /** The one key size the manager accepts: 64 bytes. */
    public static void setLimit(ShieldSettings message) {
        message.zzd = 64;
    }

    public static ShieldSettings parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        // Parses against the shared default and casts the result; malformed data throws
        // InvalidProtocolException.
        return (ShieldSettings) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ShieldSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Code 3 returns message info with one field entry, code 4 a fresh message and code 6 the
        // default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""), new Object[]{StringDecoder.decode("", "")});
            case 3:
                return new ShieldSettings();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
