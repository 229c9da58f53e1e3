/*
 * Holds an event bundle's scalar fields, with bits in bitField0 marking which were set, and a list
 * of EventParam items; static setters change a message in place and getters read it back.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class EventBundleData extends GeneratedMessage implements UnknownFieldsHolder {
    private static final EventBundleData DEFAULT_INSTANCE;
    /**
     * Bits: 1 stringValue, 2 longValue, 4 id, 8 name, 16 doubleValue, 32 timestamp; count,
     * startTime and endTime have no bit.
     */
    private long bitField0;
    private int count = 0;
    private long endTime = 0L;
    private int id = 0;
    private String name = "";
    private long startTime = 0L;
    private long timestamp = 0L;
    /**
     * Starts as the shared EMPTY_LIST; writing into it in place would change the list of every
     * message still holding it, so each list mutator below first swaps in a mutable copy.
     */
    private ProtoList2 itemList = ObjectArrayList.EMPTY_LIST;
    private String stringValue = "";
    private long longValue = 0L;
    private double doubleValue = 0.0d;

    static {
        EventBundleData instance = new EventBundleData();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(EventBundleData.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new EventBundleData();
            case 4:
                return new ItemListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EventBundleData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Appends to the end; addEntry below does the same.
     */
    public static void addItem(EventBundleData message, EventParam value) {
        if (!message.itemList.isMutable()) {
            message.itemList = GeneratedMessage.mutableCopy(message.itemList);
        }
        message.itemList.add(value);
    }

    public static void setId(EventBundleData message, int value) {
        message.bitField0 |= 4L;
        message.id = value;
    }

    public static void setName(EventBundleData message, String value) {
        message.bitField0 |= 8L;
        message.name = value;
    }

    /**
     * Replaces the item at index, which must lie within the current list.
     */
    public static void setItem(EventBundleData message, int index, EventParam value) {
        if (!message.itemList.isMutable()) {
            message.itemList = GeneratedMessage.mutableCopy(message.itemList);
        }
        message.itemList.set(index, value);
    }

    public static void setTimestamp(EventBundleData message, long value) {
        // Bit 32 set here is what hasTimestamp reads.
        message.bitField0 |= 32L;
        message.timestamp = value;
    }

    public static void addEntry(EventBundleData message, EventParam value) {
        if (!message.itemList.isMutable()) {
            message.itemList = GeneratedMessage.mutableCopy(message.itemList);
        }
        message.itemList.add(value);
    }

    public static void removeItem(EventBundleData message, int index) {
        if (!message.itemList.isMutable()) {
            message.itemList = GeneratedMessage.mutableCopy(message.itemList);
        }
        // Later items shift down by one; e.g. removing index 0 from three items leaves the old
        // items 1 and 2 at 0 and 1.
        message.itemList.remove(index);
    }

    public static void clearParams(EventBundleData message) {
        // Points back at the shared empty list instead of clearing in place, so nothing is copied;
        // the next add copies again.
        message.itemList = ObjectArrayList.EMPTY_LIST;
    }

    public static void addAllParams(EventBundleData message, Iterable values) {
        if (!message.itemList.isMutable()) {
            message.itemList = GeneratedMessage.mutableCopy(message.itemList);
        }
        // The copy check comes first, so addAllToList receives a list that reports mutable.
        AbstractMessage.addAllToList(values, message.itemList);
    }

    public final List getItemList() {
        // Returns the live list, not a copy; getParamsList returns the same one.
        return this.itemList;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final EventParam getItem(int index) {
        return (EventParam) this.itemList.get(index);
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 32L) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasStringValue() {
        return (this.bitField0 & 1L) != 0;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final boolean hasLongValue() {
        return (this.bitField0 & 2L) != 0;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final boolean hasDoubleValue() {
        return (this.bitField0 & 16L) != 0;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final int getParamsCount() {
        // Counts the items, so it equals the size of getItemList().
        return this.itemList.size();
    }

    public final List<EventParam> getParamsList() {
        return this.itemList;
    }
}
