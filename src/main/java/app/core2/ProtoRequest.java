/*
 * Uses the same dispatchMethod scheme as ProtoConfig, written as a switch expression, for a
 * message with a status, a nested message and a timeout defaulting to 1000. The default instance
 * is registered with ProtoBase when the class loads.
 */
package app.core2;

public final class ProtoRequest
        extends ProtoBase
        implements DescriptorSource {

    private static final ProtoRequest DEFAULT_INSTANCE = new ProtoRequest();

    private int bitField;
    private ProtoStatus2 status;
    private SmallMessage message;
    private int timeoutMillis = 1000;

    // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance
    @Override
    @SuppressWarnings({"DataFlowIssue"})
    public final Object dispatchMethod(
            int methodId,
            Object arg) {
        // methodId minus one picks the case: methodId 5 yields a new ProtoBuilder and 6 the shared
        // default instance, while methodId 2 and any value outside 1 to 6 return null.
        return switch (methodId - 1) {
            case 4 -> new ProtoBuilder();
            case 3 -> new ProtoRequest();
            case 2 -> {
                // Five positional entries, with slot 2 holding NonZeroCodeValidator.INSTANCE, are
                // passed with the info string to a freshly built MessageInfo.
                Object[] objects = new Object[5];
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
                objects[4] = StringTable.MessageBuilder.decode(
                        "",
                        "");
                String info = StringTable.MessageBuilder.decode(
                        "",
                        "");
                yield new MessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects
                );
            }
            case 5 -> DEFAULT_INSTANCE;
            case 0 -> Byte.valueOf("1");
            default -> null;
        };
    }

    public static ProtoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoBase.registerDefaultInstance(
                ProtoRequest.class,
                DEFAULT_INSTANCE);
    }
}
