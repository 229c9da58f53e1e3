/*
 * A lite-protobuf style message with an int flags field, an optional KeyParams child and a
 * BinaryValue payload. One shared default instance is registered with ProtoBase in a static block,
 * and it backs newBuilder, getDefaultInstance, emptyInstance and parseFrom. The static setters
 * take the target message as their first argument. dispatch answers the runtime's numbered
 * requests for this type.
 */
package app.core2;

import app.strings.MessageBuilder;

import java.util.Objects;

public final class ProtoMessage extends ProtoBase implements ProtoMessageOrBuilder {

    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int flags;
    private KeyParams child;
    /**
     * Starts as BinaryValue.EMPTY rather than null.
     */
    private BinaryValue payload = BinaryValue.EMPTY;

    static {
        // Registering in the static initializer makes the default known to ProtoBase as soon as
        // the class loads, before any parse.
        ProtoBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public final int getFlags() {
        return flags;
    }

    public final boolean hasChild() {
        return child != null;
    }

    public final KeyParams getChild() {
        KeyParams child = this.child;
        // An unset child reads as the KeyParams default, so only hasChild tells unset apart from
        // default.
        return child == null ? KeyParams.getDefaultInstance() : child;
    }

    public final BinaryValue getPayload() {
        return payload;
    }

    public static void clearFlags(ProtoMessage se) {
        se.flags = 0;
    }

    public static void setChild(ProtoMessage se, KeyParams childMessage) {
        // Null is rejected here.
        Objects.requireNonNull(childMessage);
        se.child = childMessage;
    }

    public static void setPayload(ProtoMessage se, BinaryValue newValue) {
        se.payload = newValue;
    }

    @Override
    public final Object dispatch(int value, Object object) {
        // The request code is shifted down by one, so codes 1 to 6 map to cases 0 to 5. For
        // example, code 4 gives case 3 and returns a fresh message; any other code returns null.
        switch (value - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {MessageBuilder.build("", ""), MessageBuilder.build("", ""), MessageBuilder.build("", "")};
                ProtoMessage proto = DEFAULT_INSTANCE;
                // The schema descriptor pairs the default instance with three MessageBuilder
                // strings.
                return new MessageInfo(proto, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessageBuilder newBuilder() {
        // The builder comes from the default instance, so it starts from default field values.
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage parseFrom(BinaryValue binaryValue, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        // Parsing uses the default instance as the prototype for the result.
        return (ProtoMessage) ProtoBase.parseFrom(DEFAULT_INSTANCE, binaryValue, extensionRegistry);
    }
}
