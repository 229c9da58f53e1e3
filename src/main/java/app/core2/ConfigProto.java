/*
 * A single-int message registered with its shared default at class load. clearField sets zzd to
 * 16, not zero, and getVersion reads it back. dynamicMethod supplies new instances, a plain
 * MessageBuilder and the default on request.
 */
package app.core2;

/** The config message SignalsProto holds: the IV size of the key's AES-EAX cipher in bytes. */
public final class ConfigProto extends ProtoBase implements LiteMessage {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    static {
        ProtoBase.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    private int zzd;

    public final int getVersion() {
        return this.zzd;
    }

    /** The IV size the key templates give: 16 bytes. */
    public static void clearField(ConfigProto message) {
        message.zzd = 16;
    }

    /**
     * Casts to MessageBuilder, matching the builder that case 4 of dynamicMethod constructs.
     */
    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // As in the sibling messages, request 2 and numbers above 6 fall to default and return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
