/*
 * Keeps one list of ClientConfig entries. New messages start on the shared EmptyProtoList.EMPTY,
 * and addItem moves a message onto its own mutable copy before appending. getItemsList returns
 * that same list object, not a copy.
 */
package app.core2;

import java.util.Objects;

/** The key-value pairs (ClientConfig) of one reported event's parameters. */
public final class ItemListProto extends ProtoBase implements LiteMessage {
    private static final ItemListProto DEFAULT_INSTANCE = new ItemListProto();
    private MutableListContract items_ = EmptyProtoList.EMPTY;

    static {
        ProtoBase.registerDefaultInstance(ItemListProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Request 1 gives byte 1, 3 message info, 4 a new message, 5 a Builder and 6 the default
        // instance; 2 and any other value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ItemListProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void addItem(ItemListProto message, ClientConfig item) {
        Objects.requireNonNull(item);
        MutableListContract items = message.items_;
        // Copying first keeps an add from landing in a list that reports itself immutable; the add
        // then goes through the field, which may just have been replaced.
        if (!items.isMutable()) {
            message.items_ = ProtoBase.mutableCopy(items);
        }
        message.items_.add(item);
    }

    public final java.util.List getItemsList() {
        return this.items_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** The builder of an ItemListProto. */
    public static final class Builder extends MessageBuilder implements DescriptorSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
