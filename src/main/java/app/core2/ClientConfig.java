/*
 * Message type with two binary fields, header and payload; each static setter marks its field in
 * presenceBits, header with bit 1 and payload with bit 2. Both fields start as the shared
 * BinaryValue.EMPTY rather than null. A default instance is built and registered in the static
 * block, and newBuilder derives builders from it.
 */
package app.core2;

import app.stringtable.MessageBuilder;

public final class ClientConfig extends ProtoBase implements LiteMessage {
    private static final ClientConfig DEFAULT_INSTANCE;
    private int presenceBits;
    /**
     * Starts at 2 and is overwritten with 1 or 0 by dynamicMethod's default branch.
     */
    private byte memoizedInitialized = 2;
    private BinaryValue header;
    private BinaryValue payload;

    static {
        ClientConfig clientConfig = new ClientConfig();
        DEFAULT_INSTANCE = clientConfig;
        ProtoBase.registerDefaultInstance(ClientConfig.class, clientConfig);
    }

    public ClientConfig() {
        BinaryValue binaryValue = BinaryValue.EMPTY;
        this.header = binaryValue;
        this.payload = binaryValue;
    }

    @Override // app.core2.ProtoBase
    public final Object dynamicMethod(int i, Object obj) {
        byte b = 1;
        // Dispatches on i - 1: i = 1 reads the memoized byte, 3 gives the schema info, 4 a new
        // message, 5 a builder and 6 the default instance. Any other i, such as 2, stores 1 if obj
        // is non-null and 0 if it is null, then returns null.
        switch (i - 1) {
            case 0:
                return this.memoizedInitialized;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, MessageBuilder.build("", ""), new Object[]{MessageBuilder.build("", ""), MessageBuilder.build("", ""), MessageBuilder.build("", "")});
            case 3:
                return new ClientConfig();
            case 4:
                return new ClientConfigBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (obj == null) {
                    b = 0;
                }
                this.memoizedInitialized = b;
                return null;
        }
    }

    public static void setHeader(ClientConfig clientConfig, BinaryValue header) {
        clientConfig.presenceBits |= 1;
        clientConfig.header = header;
    }

    public static void setPayload(ClientConfig clientConfig, BinaryValue payload) {
        clientConfig.presenceBits |= 2;
        clientConfig.payload = payload;
    }

    public static ClientConfigBuilder2 newBuilder() {
        return (ClientConfigBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
