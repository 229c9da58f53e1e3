/*
 * A protobuf-lite-style message with a single string field, name. Bit 0 of bitField0_ records that
 * name was set, and dynamicMethod serves ProtoBase's numbered requests.
 */
package app.core2;

import java.util.Objects;

/** The target of an ad request report: the name the session was set up with. */
public final class TargetProto extends ProtoBase implements LiteMessage {
    private static final TargetProto DEFAULT_INSTANCE = new TargetProto();
    private int bitField0_;
    /**
     * Reads as this value until setName runs.
     */
    private String name_ = "";

    static {
        ProtoBase.registerDefaultInstance(TargetProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Method 1 gives byte 1, 3 empty message info, 4 a new message, 5 a new Builder and 6 the
        // default. Method 2 and all others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TargetProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setName(TargetProto message, String name) {
        // The check comes before both writes, so a null name changes neither the bit nor the
        // field.
        Objects.requireNonNull(name);
        // Sets bit 0, for example 0 becomes 1, and repeated sets leave it at 1.
        message.bitField0_ |= 1;
        message.name_ = name;
    }

    public final String getName() {
        return this.name_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TargetProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** The builder of a TargetProto. */
    public static final class Builder extends MessageBuilder implements DescriptorSource {
        /**
         * Each builder starts from the shared default instance.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
