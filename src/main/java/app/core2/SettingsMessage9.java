/*
 * Message type with a bit field, an EciesParamsProto and two BinaryValue fields, built on
 * ProtoBase. A single DEFAULT_INSTANCE is created and registered when the class loads, and
 * newBuilder, parseFrom and dynamicMethod all start from it. Fields are changed only through the
 * static setters, which take the target instance as an argument.
 */
package app.core2;

import java.util.Objects;

import app.text.StringTable;

/**
 * Protocol message holding a number, a {@link EciesParamsProto} and two byte values.
 */
public final class SettingsMessage9 extends ProtoBase implements DescriptorSource {
    private static final SettingsMessage9 DEFAULT_INSTANCE;

    static {
        SettingsMessage9 defaultInstance = new SettingsMessage9();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default with ProtoBase as soon as the class initializes, before newBuilder
        // or parseFrom can run.
        ProtoBase.registerDefault(
                SettingsMessage9.class, defaultInstance);
    }

    private int bitField;
    private EciesParamsProto config;
    private BinaryValue keyBytes;
    private BinaryValue valueBytes;

    public SettingsMessage9() {
        // Both byte fields start as BinaryValue.EMPTY rather than null, so the getters return
        // EMPTY on a fresh message.
        keyBytes = BinaryValue.EMPTY;
        valueBytes = BinaryValue.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // Dispatch is on method minus one: method 1 returns byte 1, 3 the message info, 4 a new
        // message, 5 a new builder and 6 the default instance; 2 and any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        StringTable.get("", ""),
                        StringTable.get("", ""),
                        StringTable.get("", ""),
                        StringTable.get("", ""),
                };
                return new MessageInfo(
                        DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new SettingsMessage9();
            case 4:
                return new SettingsBuilder9(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Creates a new builder.
     */
    public static SettingsBuilder9 newBuilder() {
        return (SettingsBuilder9) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the default instance.
     */
    public static SettingsMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the default instance.
     */
    public static SettingsMessage9 getDefaultInstanceCopy() {
        // Returns the same shared DEFAULT_INSTANCE as getDefaultInstance, not a new object.
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses a message from the given bytes.
     */
    public static SettingsMessage9 parseFrom(
            BinaryValue input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        // Parses with DEFAULT_INSTANCE as the prototype; malformed input surfaces as
        // InvalidProtocolException.
        return (SettingsMessage9) ProtoBase.parseMessage(
                DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static void clearBitField(SettingsMessage9 instance) {
        instance.bitField = 0;
    }

    public static void setConfig(SettingsMessage9 instance,
                                 EciesParamsProto value) {
        // A null config is rejected here, unlike setKeyBytes and setValueBytes, which store
        // whatever they are given.
        Objects.requireNonNull(value);
        instance.config = value;
    }

    public static void setKeyBytes(SettingsMessage9 instance,
                                   BinaryValue value) {
        instance.keyBytes = value;
    }

    public static void setValueBytes(SettingsMessage9 instance,
                                     BinaryValue value) {
        instance.valueBytes = value;
    }

    public final BinaryValue getKeyBytes() {
        return keyBytes;
    }

    public final BinaryValue getValueBytes() {
        return valueBytes;
    }

    public final int getBitField() {
        return bitField;
    }

    /**
     * Returns the config, or the default {@link EciesParamsProto} when none is set.
     */
    public final EciesParamsProto getConfig() {
        // A null config, as on a fresh message, reads as EciesParamsProto's default instance.
        return (config == null) ? EciesParamsProto.getDefaultInstance() : config;
    }
}
