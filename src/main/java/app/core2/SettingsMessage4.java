/*
 * A protocol-buffer style message built on ProtoBase that holds two optional submessages, a policy
 * and metadata. One default instance, registered with ProtoBase when the class loads, backs
 * newBuilder, parseFrom and the dispatch table. The getters return each submessage type's default
 * instance in place of a field that was never set.
 */
package app.core2;

public final class SettingsMessage4 extends ProtoBase implements DescriptorSource {
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    // Field names are resolved reflectively from the message info.
    private ConfigMessage2 zzd;
    private MetadataMessage zze;

    public static SettingsMessage4Builder newBuilder() {
        return (SettingsMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ConfigMessage2 getPolicy() {
        ConfigMessage2 policy = this.zzd;
        return policy == null ? ConfigMessage2.defaultInstance() : policy;
    }

    public final MetadataMessage getMetadata() {
        MetadataMessage metadata = this.zze;
        return metadata == null ? MetadataMessage.getDefaultInstance() : metadata;
    }

    @Override
    public final Object dispatch(int operation, Object argument) {
        // Operation codes are 1-based. After subtracting one, 0 returns the byte 1, 2 the message
        // info, 3 a new empty instance, 4 a new builder and 5 the shared default. Any other value,
        // 1 included, returns null.
        int op = operation - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "")});
        } else if (op == 3) {
            return new SettingsMessage4();
        } else {
            if (op != 4) {
                return op != 5 ? null : DEFAULT_INSTANCE;
            }
            return new SettingsMessage4Builder(null);
        }
    }

    public static SettingsMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage4 parseFrom(BinaryValue value, ExtensionRegistry extensions) throws InvalidProtocolException {
        return (SettingsMessage4) ProtoBase.parseMessage(DEFAULT_INSTANCE, value, extensions);
    }

    public static void setPolicy(SettingsMessage4 message, ConfigMessage2 policy) {
        message.zzd = policy;
    }

    public static void setMetadata(SettingsMessage4 message, MetadataMessage metadata) {
        message.zze = metadata;
    }

    static {
        ProtoBase.registerDefault(SettingsMessage4.class, DEFAULT_INSTANCE);
    }
}
