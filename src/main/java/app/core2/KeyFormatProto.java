/*
 * A fieldless message whose only shared state is the registered default instance. parseFrom
 * delegates to ProtoBase.parseMessage from that default. newBuilder casts what createBuilder
 * yields to KeyFormatProtoBuilder, the builder type that dynamicMethod's builder request makes.
 */
package app.core2;

/** A key format message with no fields of its own (its keys are random bytes). */
public final class KeyFormatProto extends ProtoBase implements DescriptorSource {
    private static final KeyFormatProto DEFAULT_INSTANCE = new KeyFormatProto();

    static {
        registerDefaultInstance(KeyFormatProto.class, DEFAULT_INSTANCE);
    }

    public static KeyFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatProtoBuilder newBuilder() {
        return (KeyFormatProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormatProto parseFrom(BinaryValue data, ExtensionRegistry extensionRegistryLite) throws InvalidProtocolException {
        return (KeyFormatProto) ProtoBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // Request 1 gives byte 1, 3 message info, 4 a new message, 5 a KeyFormatProtoBuilder and 6
        // the default; any other value gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringTable.MessageBuilder.decode("", ""), new Object[0]);
            case 3:
                return new KeyFormatProto();
            case 4:
                return new KeyFormatProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
