/*
 * Message type with one nested EciesParamsProto field, built on ProtoBase. The static block
 * registers a shared default instance. dynamicMethod answers ProtoBase's numbered requests for
 * initialization status, schema info, new instances, builders and the default instance.
 */
package app.core2;

public final class KeyParamsProto extends ProtoBase implements DescriptorSource {
    private EciesParamsProto zzd;
    private static final KeyParamsProto DEFAULT_INSTANCE = new KeyParamsProto();

    static {
        registerDefaultInstance(KeyParamsProto.class, DEFAULT_INSTANCE);
    }

    public static KeyParamsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyParamsProtoBuilder newBuilder() {
        return (KeyParamsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // The switch is shifted by one. For example, 1 maps to case 0 and returns byte 1, and 4
        // maps to case 3 and returns a new empty message. A value of 2 or any unlisted value
        // returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringTable.MessageBuilder.decode("", "")});
            case 3:
                return new KeyParamsProto();
            case 4:
                return new KeyParamsProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final EciesParamsProto getParams() {
        EciesParamsProto keyFormatProto = this.zzd;
        // An unset field reads as the default EciesParamsProto, never null.
        return keyFormatProto == null ? EciesParamsProto.getDefaultInstance() : keyFormatProto;
    }

    public static void setParams(KeyParamsProto keyParamsProto, EciesParamsProto keyFormatProto) {
        // The static setter writes the field directly; passing null makes getParams fall back to
        // the default again.
        keyParamsProto.zzd = keyFormatProto;
    }

    public static KeyParamsProto parseFrom(BinaryValue data, ExtensionRegistry extensionRegistryLite) throws InvalidProtocolException {
        return (KeyParamsProto) ProtoBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }
}
