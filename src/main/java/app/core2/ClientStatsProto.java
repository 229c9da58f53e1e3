/*
 * Lite protobuf message with one repeated field of BatchProto items. Items are added and cleared
 * only through the static helpers, which work on the message passed in. dynamicMethod answers the
 * message framework's requests by numeric code.
 */
package app.core2;

/** The client stats report StatsReporter uploads: the batches of playback events it has queued. */
public final class ClientStatsProto extends ProtoBase implements LiteMessage {
    private static final ClientStatsProto DEFAULT_INSTANCE = new ClientStatsProto();
    private MutableListContract items = EmptyProtoList.EMPTY;

    static {
        ProtoBase.registerDefaultInstance(ClientStatsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 4 a new message, 5 a builder
        // and 6 the shared default; any other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ClientStatsProto();
            case 4:
                return new ClientStatsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ClientStatsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientStatsBuilder newBuilder() {
        return (ClientStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(ClientStatsProto message, BatchProto item) {
        // A list that reports itself immutable, as the initial shared empty list does, is swapped
        // for a mutable copy before the add.
        if (!message.items.isMutable()) {
            message.items = ProtoBase.mutableCopy(message.items);
        }
        message.items.add(item);
    }

    public static void clearItems(ClientStatsProto message) {
        // Clearing points the field back at the shared empty list instead of emptying the current
        // list.
        message.items = EmptyProtoList.EMPTY;
    }

    public final int getItemsCount() {
        return this.items.size();
    }
}
