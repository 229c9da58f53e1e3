/*
 * Defines a message type that its base class reaches through dispatchMethod. That method returns a
 * builder, a new instance, the shared default instance, a MessageInfo built from decoded strings,
 * or an initialized flag. The static block registers the default instance with ProtoBase when the
 * class loads.
 */
package app.core2;

public final class ProtoConfig
        extends ProtoBase
        implements DescriptorSource {

    /**
     * Static initializers run in text order, so this instance exists before the static block
     * registers it.
     */
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    private int bitField, flagsA, flagsB, flagsC, flagsD, flagsE, flagsF, flagsG, flagsH;

    private ProtoStatus nestedConfig;
    /**
     * Field initializers give every new instance, including those returned for new-instance
     * requests, 1000 for both values.
     */
    private int timeoutMillis = 1000;
    private int retryMillis = 1000;

    // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance
    @Override
    @SuppressWarnings({"DataFlowIssue"})
    public final Object dispatchMethod(
            int methodId,
            Object arg) {
        // Cases are keyed by methodId minus one. methodId 3 reaches case 2 and builds the
        // MessageInfo, while methodId 2 reaches case 1 and falls to default, returning null like
        // any value outside 1 to 6.
        switch (methodId - 1) {
            case 4:
                return new AppSettings(null);
            case 3:
                return new ProtoConfig();
            case 2:
                // Fourteen positional entries go to MessageInfo with the info string; slots 2 and
                // 4 hold NonZeroCodeValidator.INSTANCE and the others are decoded strings. Each
                // call builds a new array and a new MessageInfo.
                Object[] objects = new Object[14];
                objects[0] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[1] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[2] = NonZeroCodeValidator.INSTANCE;
                objects[3] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[4] = NonZeroCodeValidator.INSTANCE;
                objects[5] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[6] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[7] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[8] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[9] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[10] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[11] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[12] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                objects[13] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                String info = StringTable.MessageBuilder.decode(
                        "",
                        "");
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects
                );
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                // Always reports the message as initialized.
                return Byte.valueOf("1");
            default:
                return null;
        }
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoBase.registerDefaultInstance(
                ProtoConfig.class,
                DEFAULT_INSTANCE);
    }
}
