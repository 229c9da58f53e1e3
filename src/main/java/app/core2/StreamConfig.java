/*
 * Message type holding settings, limits and source sub-messages, a timeout that starts at 1000 and
 * a presenceBits field. The static block builds a default instance, registers it, and
 * getDefaultInstance returns it.
 */
package app.core2;

import app.stringtable.MessageBuilder;

public final class StreamConfig extends ProtoBase implements LiteMessage {
    private static final StreamConfig DEFAULT_INSTANCE;
    private int presenceBits;
    private StreamSettings settings;
    private StreamLimits limits;
    private StreamSource source;
    private int timeoutMillis = 1000;

    static {
        StreamConfig streamConfig = new StreamConfig();
        DEFAULT_INSTANCE = streamConfig;
        ProtoBase.registerDefaultInstance(StreamConfig.class, streamConfig);
    }

    @Override // app.core2.ProtoBase
    public final Object dynamicMethod(int i, Object obj) {
        // i = 1 always reports initialized, 3 gives the schema info, which includes
        // NonZeroCodeValidator, 4 a new message, 5 a builder and 6 the default instance; any other
        // i returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, MessageBuilder.build("", ""), new Object[]{MessageBuilder.build("", ""), MessageBuilder.build("", ""), MessageBuilder.build("", ""), NonZeroCodeValidator.INSTANCE, MessageBuilder.build("", ""), MessageBuilder.build("", "")});
            case 3:
                return new StreamConfig();
            case 4:
                return new StreamConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StreamConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
