/*
 * A protocol-buffer-style message with a name, two binary payloads and a status, backed by a
 * single default instance that is registered with ProtoBase when the class loads. dispatch answers
 * the runtime's numbered requests (initialization flag, schema info, new instance, builder,
 * default instance). The static setters write fields directly and record presence in bitField0_.
 * Builders are obtained from the default instance through createBuilder.
 */
package app.core2;

import app.strings.MessageBuilder;

import java.util.Objects;

public final class ConfigMessage extends ProtoBase implements DescriptorSource {
    private static final ConfigMessage defaultInstance;
    /**
     * Presence bits: 1 for status, 2 for name, 4 for payload.
     */
    private int bitField0_;
    private BinaryValue fallbackPayload_;
    private BinaryValue payload_;
    private String name_ = "";
    private int status_;

    static {
        // Registration runs once during static initialization, so the default exists before any
        // dispatch or newBuilder call.
        ConfigMessage configMessage = new ConfigMessage();
        defaultInstance = configMessage;
        ProtoBase.register(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
        // Both payloads start as the shared empty value rather than null.
        BinaryValue binaryValue = BinaryValue.EMPTY;
        this.payload_ = binaryValue;
        this.fallbackPayload_ = binaryValue;
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // Request codes are shifted down by one: code 1 reaches case 0 and returns 1, while code 2
        // (case 1) and any code above 6 fall to the default and return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(defaultInstance, MessageBuilder.build("", ""), new Object[]{MessageBuilder.build("", ""), MessageBuilder.build("", ""), FieldMeta.DEFAULT, MessageBuilder.build("", ""), MessageBuilder.build("", ""), MessageBuilder.build("", "")});
            case 3:
                return new ConfigMessage();
            case 4:
                return new DefaultConfigProto(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static void setName(ConfigMessage configMessage) {
        configMessage.bitField0_ |= 2;
        // The stored name comes from MessageBuilder, not from the caller.
        configMessage.name_ = MessageBuilder.build("", "");
    }

    public static void setPayload(ConfigMessage configMessage, BinaryValue binaryValue) {
        // A null payload is rejected before the presence bit is set, so a failed call leaves the
        // message unchanged.
        Objects.requireNonNull(binaryValue);
        configMessage.bitField0_ |= 4;
        configMessage.payload_ = binaryValue;
    }

    public static void setReady(ConfigMessage configMessage) {
        // Status becomes 1 and bit 1 marks it as present.
        configMessage.status_ = 1;
        configMessage.bitField0_ |= 1;
    }

    public static DefaultConfigProto newBuilder() {
        return (DefaultConfigProto) defaultInstance.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
}
