/*
 * Message type on ProtoBase with three fields: an int, a nested ConfigProto, and a binary payload.
 * Reading the unset config gives the default ConfigProto. The static setters change the passed
 * instance directly. dynamicMethod uses the same numbering as the other messages: the request
 * number minus one selects the case.
 */
package app.core2;

import java.util.Objects;

public final class SignalsProto extends ProtoBase implements DescriptorSource {
    private int zzd;
    private ConfigProto zze;
    /**
     * The payload starts as EMPTY, so getPayload returns null only if setPayload has stored null.
     */
    private BinaryValue zzf = BinaryValue.EMPTY;
    private static final SignalsProto DEFAULT_INSTANCE = new SignalsProto();

    static {
        registerDefaultInstance(SignalsProto.class, DEFAULT_INSTANCE);
    }

    public static SignalsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignalsProtoBuilder newBuilder() {
        return (SignalsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // For example, a value of 5 maps to case 4 and returns a new builder, and 6 maps to case 5
        // and returns the shared default instance.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "")});
            case 3:
                return new SignalsProto();
            case 4:
                return new SignalsProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final ConfigProto getConfig() {
        ConfigProto configProto = this.zze;
        // An unset config reads as the default ConfigProto, never null.
        return configProto == null ? ConfigProto.getDefaultInstance() : configProto;
    }

    public final BinaryValue getPayload() {
        return this.zzf;
    }

    public final int getBits() {
        return this.zzd;
    }

    public static void setConfig(SignalsProto signalsProto, ConfigProto configProto) {
        // setConfig rejects null with a NullPointerException, while setPayload stores whatever it
        // is given.
        Objects.requireNonNull(configProto);
        signalsProto.zze = configProto;
    }

    public static void clearBits(SignalsProto signalsProto) {
        // Resets the int field to 0, the same value an unset field holds.
        signalsProto.zzd = 0;
    }

    public static void setPayload(SignalsProto signalsProto, BinaryValue byteString) {
        signalsProto.zzf = byteString;
    }

    public static SignalsProto parseFrom(BinaryValue data, ExtensionRegistry extensionRegistryLite) throws InvalidProtocolException {
        return (SignalsProto) ProtoBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }
}
