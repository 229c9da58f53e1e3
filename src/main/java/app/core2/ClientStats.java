/*
 * Message type holding a repeated list of BatchProto items, registered at class load as the
 * default instance for its class. Static helpers clear or append items, and dispatch answers the
 * base class's numbered requests for metadata, new instances, builders and the default instance.
 */
package app.core2;

import app.strings.StringTable;

import java.util.Objects;

public final class ClientStats extends ProtoBase implements DescriptorSource {
    private static final ClientStats DEFAULT_INSTANCE = new ClientStats();
    /**
     * Starts as the shared empty list, which is never mutated in place; addItem swaps in a mutable
     * copy before the first add.
     */
    private MutableListContract items = EmptyProtoList.EMPTY;

    static {
        ProtoBase.registerDefaultInstance(ClientStats.class, DEFAULT_INSTANCE);
    }

    public static void clearItems(ClientStats clientOTAResp) {
        clientOTAResp.items = EmptyProtoList.EMPTY;
    }

    public static void addItem(ClientStats clientOTAResp, BatchProto batchV2) {
        // Null items are rejected before the list is touched, so a failed add leaves the list
        // unchanged.
        Objects.requireNonNull(batchV2);
        // Copy-on-write: an immutable list, such as the shared empty one after clearItems, is
        // replaced by a mutable copy before the add.
        if (!clientOTAResp.items.isMutable()) {
            clientOTAResp.items = ProtoBase.mutableCopy(clientOTAResp.items);
        }
        clientOTAResp.items.add(batchV2);
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // Cases are keyed on i minus 1: for example i of 4 hits case 3 and returns a new
        // ClientStats, while i of 2 or any unlisted value returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringTable.decode("", ""), BatchProto.class});
            case 3:
                return new ClientStats();
            case 4:
                return new DefaultConfigProvider(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ClientStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultConfigProvider newBuilder() {
        return (DefaultConfigProvider) DEFAULT_INSTANCE.createBuilder();
    }
}
