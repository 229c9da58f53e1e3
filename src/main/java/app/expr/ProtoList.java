/*
 * Generated message with four repeated fields: primaryTypes and secondaryTypes hold longs, items
 * holds SettingsMessage values and entries holds RepeatedMessage values. Each field starts on a
 * shared empty list and gets a mutable copy only when an add or remove helper first writes to it.
 * The clear helpers just point the field back at the shared empty list. The static helpers are
 * reached through ProtoConfigBuilder, and the getters return the live field lists.
 */
package app.expr;

import app.strings.StringDecoder;

import java.util.List;

public final class ProtoList extends GeneratedMessage implements UnknownFieldsHolder {
    private static final ProtoList DEFAULT_INSTANCE;
    private FieldListMarker primaryTypes;
    private FieldListMarker secondaryTypes;
    private ProtoList2 items;
    private ProtoList2 entries;

    static {
        ProtoList protoList = new ProtoList();
        DEFAULT_INSTANCE = protoList;
        GeneratedMessage.registerDefaultInstance(ProtoList.class, protoList);
    }

    public ProtoList() {
        super();
        // The two long fields start on one LongArrayList.EMPTY and the two object fields on one
        // ObjectArrayList.EMPTY_LIST. Every add and remove helper first replaces a list whose
        // isMutable is false with GeneratedMessage.mutableCopy, so writes land in that copy and
        // not in the shared list.
        this.primaryTypes = LongArrayList.EMPTY;
        this.secondaryTypes = this.primaryTypes;
        this.items = ObjectArrayList.EMPTY_LIST;
        this.entries = this.items;
    }

    public static void addAllItems(ProtoList message, Iterable values) {
        ProtoList2 current = message.items;
        // Copy on write: the first add after construction or a clear swaps in a mutable copy, and
        // later adds reuse it.
        if(!current.isMutable()) {
            message.items = GeneratedMessage.mutableCopy(current);
        }
        AbstractMessage.addAllToList(values, message.items);
    }

    public static void addAllPrimaryTypes(ProtoList message, Iterable values) {
        FieldListMarker current = message.primaryTypes;
        if(!current.isMutable()) {
            message.primaryTypes = GeneratedMessage.mutableCopy(current);
        }

        AbstractMessage.addAllToList(values, message.primaryTypes);
    }

    public static void addAllEntries(ProtoList message, Iterable values) {
        ProtoList2 current = message.entries;
        if(!current.isMutable()) {
            message.entries = GeneratedMessage.mutableCopy(current);
        }
        AbstractMessage.addAllToList(values, message.entries);
    }

    public static void addAllSecondaryTypes(ProtoList message, Iterable values) {
        FieldListMarker current = message.secondaryTypes;
        if(!current.isMutable()) {
            message.secondaryTypes = GeneratedMessage.mutableCopy(current);
        }

        AbstractMessage.addAllToList(values, message.secondaryTypes);
    }

    public static void clearItems(ProtoList message) {
        // Clearing swaps in the empty list rather than emptying the current one, so a list
        // returned earlier by getItemsList keeps its elements.
        message.items = ObjectArrayList.EMPTY_LIST;
    }

    public static void clearPrimaryTypes(ProtoList message) {
        message.primaryTypes = LongArrayList.EMPTY;
    }

    public static void clearEntries(ProtoList message) {
        message.entries = ObjectArrayList.EMPTY_LIST;
    }

    public static void clearSecondaryTypes(ProtoList message) {
        message.secondaryTypes = LongArrayList.EMPTY;
    }

    public static void removeEntry(ProtoList message, int index) {
        ProtoList2 current = message.entries;
        if(!current.isMutable()) {
            message.entries = GeneratedMessage.mutableCopy(current);
        }

        message.entries.remove(index);
    }

    public static void removeItem(ProtoList message, int index) {
        ProtoList2 current = message.items;
        if(!current.isMutable()) {
            message.items = GeneratedMessage.mutableCopy(current);
        }

        message.items.remove(index);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Same numbering as ProtoConfig: method 1 returns byte 1, 3 the field info, 4 a new
        // ProtoList, 5 a new ProtoConfigBuilder and 6 DEFAULT_INSTANCE. Every other code returns
        // null.
        int operation = method - 1;
        if(operation == 0) {
            return (byte)1;
        }
        if(operation == 2) {
            // Six slots, with SettingsMessage at slot 3 and RepeatedMessage at slot 5, the same
            // classes that getItem and getEntry cast to.
            Object[] objArr = new Object[6];
            objArr[0] = StringDecoder.decode("", "");
            objArr[1] = StringDecoder.decode("", "");
            objArr[2] = StringDecoder.decode("", "");
            objArr[3] = SettingsMessage.class;
            objArr[4] = StringDecoder.decode("", "");
            objArr[5] = RepeatedMessage.class;
            return new ProtoMessageInfo(ProtoList.DEFAULT_INSTANCE, "", objArr);
        }
        if(operation == 3) {
            return new ProtoList();
        }
        if(operation == 4) {
            return new ProtoConfigBuilder(null);
        }
        if(operation != 5) {
            return null;
        }
        return ProtoList.DEFAULT_INSTANCE;
    }

    public final SettingsMessage getItem(int index) {
        Object item = this.items.get(index);
        return (SettingsMessage) item;
    }

    public final int getSecondaryTypesValue() {
        // Gives the number of secondary types by casting to LongArrayList and reading its size
        // field.
        return ((LongArrayList)this.secondaryTypes).size;
    }

    public final List<SettingsMessage> getItemsList() {
        return this.items;
    }

    public final int getPrimaryTypesValue() {
        return ((LongArrayList)this.primaryTypes).size;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final List<Long> getSecondaryTypesList() {
        return this.secondaryTypes;
    }

    public final List<Long> getPrimaryTypesList() {
        return this.primaryTypes;
    }

    public final List<RepeatedMessage> getEntriesList() {
        return this.entries;
    }

    public final RepeatedMessage getEntry(int index) {
        Object entry = this.entries.get(index);
        return (RepeatedMessage) entry;
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) ProtoList.DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ProtoList getDefaultInstance() {
        return ProtoList.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same DEFAULT_INSTANCE as getDefaultInstance.
     */
    public static ProtoList getDefaultInstanceLegacy() {
        return ProtoList.DEFAULT_INSTANCE;
    }

}
