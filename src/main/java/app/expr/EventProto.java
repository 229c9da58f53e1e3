/*
 * Holds one record of the measurement runtime: scalar, string and nested fields, plus lists of
 * bundles, parameters, flags, extras, entries and configs. Scalar setters store a value and OR a
 * power-of-two presence bit into bitField0. Scalar clears AND that bit out and restore the
 * default, and has* methods test it, so presence reflects the last set or clear, not the value.
 * List mutators copy on write: a list that reports itself immutable, such as the shared EMPTY_LIST
 * each list field starts with, is swapped for mutableCopy's result before any change.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class EventProto extends GeneratedMessage implements UnknownFieldsHolder {
    private static final EventProto DEFAULT_INSTANCE;
    /**
     * One long holds the presence bits because they run up to 2^39 (549755813888, the width bit),
     * and an int holds only bits 0 to 31.
     */
    private long bitField0;
    private Object cache = null;
    private long count = 0L;
    private long deadline = 0L;
    private long delay = 0L;
    private long duration = 0L;
    private boolean enabled = false;
    private long end = 0L;
    private EventParams entryValue = null;
    private Object flagFive = null;
    private Object flagOne = null;
    private Object flagThree = null;
    private Object flagTwo = null;
    private String host = "";
    private EventBundleData itemBuilder = null;
    private String key = "";
    private int kind = 0;
    private long limit = 0L;
    private String locale = "";
    private String modelName = "";
    private String name = "";
    private long offset = 0L;
    private String owner = "";
    private String path = "";
    private int priority = 0;
    private int rank = 0;
    private String region = "";
    private int retries = 0;
    private long seed = 0L;
    private Object serial = null;
    private String sessionName = "";
    private long size = 0L;
    private String source = "";
    private long start = 0L;
    private String tag = "";
    private String target = "";
    private long timestamp = 0L;
    private String title = "";
    private String user = "";
    private String version = "";
    private int width = 0;
    /**
     * List fields have no presence bit. Each starts as the shared EMPTY_LIST and is replaced
     * rather than changed while it reports itself immutable.
     */
    private ProtoList2 entryList = ObjectArrayList.EMPTY_LIST;
    private ProtoList2 eventParamList = ObjectArrayList.EMPTY_LIST;
    private ProtoList2 extraList = ObjectArrayList.EMPTY_LIST;
    private ProtoList2 flagList = ObjectArrayList.EMPTY_LIST;
    private ProtoList2 itemList = ObjectArrayList.EMPTY_LIST;
    private ProtoList2 configList = ObjectArrayList.EMPTY_LIST;
    private String appId = "";
    private String gmpAppId = "";
    private String eventName = "";
    private long previousTimestamp = 0L;
    private double value = 0.0d;
    private String appVersion = "";
    private String platform = "";
    private String category = "";
    private String label = "";
    private long timeoutMs = 0L;
    private String format = "";
    private String extras = "";
    /** The key of the group an upload bundle belongs to; no bundle of this build carries one. */
    private String groupKey = "";

    static {
        // Runs once at class initialization, before any static method here can run. newBuilder and
        // the clears that read DEFAULT_INSTANCE therefore find it set.
        EventProto instance = new EventProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(EventProto.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method 1 returns the byte 1, 3 throws for lack of message info, 4 gives a new empty
        // record, 5 a new RecordBuilder and 6 the default instance. 2 and any other value give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new EventProto();
            case 4:
                return new RecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordBuilder newBuilder() {
        // The cast assumes createBuilder returns a RecordBuilder, the type that dynamicMethod's
        // builder case makes.
        return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTimestamp(EventProto message, long value) {
        // 34359738368 is 2^35, the timestamp bit; hasTimestamp tests the same mask.
        message.bitField0 |= 34359738368L;
        message.timestamp = value;
    }

    public static void setItem(EventProto message, int index, EventBundleData value) {
        // Copies on write before replacing. List.set only overwrites an existing slot, so index
        // must lie in 0 to getItemCount() - 1 or it throws IndexOutOfBoundsException.
        if (!message.itemList.isMutable()) {
            message.itemList = GeneratedMessage.mutableCopy(message.itemList);
        }
        message.itemList.set(index, value);
    }

    public static void setSource(EventProto message, String value) {
        // 2147483648 is 2^31. As a long literal it has only bit 31 set, whereas the int value 1 <<
        // 31 is negative and would set bits 31 to 63 once widened to long.
        message.bitField0 |= 2147483648L;
        message.source = value;
    }

    public static void setTarget(EventProto message, String value) {
        message.bitField0 |= 17179869184L;
        message.target = value;
    }

    public static void setDuration(EventProto message, long value) {
        // Bit 16 marks duration as present, and hasDuration tests it.
        message.bitField0 |= 16L;
        message.duration = value;
    }

    public static void setTitle(EventProto message, String value) {
        message.bitField0 |= 68719476736L;
        message.title = value;
    }

    public static void setEnabled(EventProto message, boolean value) {
        // Presence and value are separate: setEnabled(m, false) still sets bit 32, so the field is
        // marked present while it holds the default false.
        message.bitField0 |= 32L;
        message.enabled = value;
    }

    public static void setOwner(EventProto message, String value) {
        message.bitField0 |= 2097152L;
        message.owner = value;
    }

    public static void clearSerial(EventProto message) {
        // Drops bit 2^28 (268435456) and resets serial to null, its initial value.
        message.bitField0 &= ~268435456L;
        message.serial = null;
    }

    public static void setCount(EventProto message, long value) {
        // Stores the full long under bit 2; getCount later narrows it to int.
        message.bitField0 |= 2L;
        message.count = value;
    }

    public static void setOffset(EventProto message, long value) {
        message.bitField0 |= 1048576L;
        message.offset = value;
    }

    public static void clearItems(EventProto message) {
        // Reassigns the shared empty list instead of emptying in place. A list obtained earlier
        // from getItemsList or getBundlesList keeps its elements.
        message.itemList = ObjectArrayList.EMPTY_LIST;
    }

    public static void setKey(EventProto message, String value) {
        message.bitField0 |= 16384L;
        message.key = value;
    }

    public static void setKind(EventProto message, int value) {
        message.bitField0 |= 32768L;
        message.kind = value;
    }

    public static void clearExtras(EventProto message) {
        message.extraList = ObjectArrayList.EMPTY_LIST;
    }

    public static void setPath(EventProto message, String value) {
        message.bitField0 |= 4194304L;
        message.path = value;
    }

    public static void setDelay(EventProto message, long value) {
        message.bitField0 |= 8L;
        message.delay = value;
    }

    public static void setPriority(EventProto message, int value) {
        // Bit 2^23 (8388608); clearPriority removes it and zeroes priority.
        message.bitField0 |= 8388608L;
        message.priority = value;
    }

    public static void setLimit(EventProto message, long value) {
        message.bitField0 |= 65536L;
        message.limit = value;
    }

    public static void clearFlags(EventProto message) {
        message.flagList = ObjectArrayList.EMPTY_LIST;
    }

    public static void setEntry(EventProto message, int index, EventParams value) {
        // Same copy-on-write and index rule as setItem, applied to entryList, which getEntry
        // reads.
        if (!message.entryList.isMutable()) {
            message.entryList = GeneratedMessage.mutableCopy(message.entryList);
        }
        message.entryList.set(index, value);
    }

    public static void setRegion(EventProto message, String value) {
        message.bitField0 |= 33554432L;
        message.region = value;
    }

    public static void addAllItems(EventProto message, Iterable values) {
        // Makes itemList mutable first, then passes values to AbstractMessage.addAllToList to
        // append them.
        if (!message.itemList.isMutable()) {
            message.itemList = GeneratedMessage.mutableCopy(message.itemList);
        }
        AbstractMessage.addAllToList(values, message.itemList);
    }

    public static void addAllFlags(EventProto message, Iterable values) {
        if (!message.flagList.isMutable()) {
            message.flagList = GeneratedMessage.mutableCopy(message.flagList);
        }
        AbstractMessage.addAllToList(values, message.flagList);
    }

    public static void addAllExtras(EventProto message, Iterable values) {
        // Copies extraList on write, then appends values; clearExtras reverts the field to the
        // shared empty list.
        if (!message.extraList.isMutable()) {
            message.extraList = GeneratedMessage.mutableCopy(message.extraList);
        }
        AbstractMessage.addAllToList(values, message.extraList);
    }

    public static void removeItem(EventProto message, int index) {
        // Removal shifts later elements down: removing index 1 from [a, b, c] leaves [a, c], so
        // index 2 is then out of range.
        if (!message.itemList.isMutable()) {
            message.itemList = GeneratedMessage.mutableCopy(message.itemList);
        }
        message.itemList.remove(index);
    }

    public static void setItemBuilder(EventProto message, EventBundleData value) {
        // Stores a single bundle under bit 8192 (2^13), separate from itemList; the bundles list
        // is not touched.
        message.bitField0 |= 8192L;
        message.itemBuilder = value;
    }

    public static void removeFlag(EventProto message, int index) {
        // Copies on write, then removes; indices after index shift down by one.
        if (!message.flagList.isMutable()) {
            message.flagList = GeneratedMessage.mutableCopy(message.flagList);
        }
        message.flagList.remove(index);
    }

    public static void setEntryValue(EventProto message, EventParams value) {
        // Stores a single EventParams value under bit 128, distinct from entryList and
        // eventParamList.
        message.bitField0 |= 128L;
        message.entryValue = value;
    }

    public static void setName(EventProto message, String value) {
        message.bitField0 |= 524288L;
        message.name = value;
    }

    public static void setLocale(EventProto message, String value) {
        message.bitField0 |= 131072L;
        message.locale = value;
    }

    public static void clearCache(EventProto message) {
        message.bitField0 &= ~1L;
        message.cache = null;
    }

    public static void setHost(EventProto message, String value) {
        message.bitField0 |= 4096L;
        message.host = value;
    }

    public static void clearCount(EventProto message) {
        // Drops bit 2 and zeroes count, so getCount then returns 0.
        message.bitField0 &= ~2L;
        message.count = 0L;
    }

    public static void setVersion(EventProto message, String value) {
        message.bitField0 |= 274877906944L;
        message.version = value;
    }

    public static void clearOffset(EventProto message) {
        message.bitField0 &= ~1048576L;
        message.offset = 0L;
    }

    public static void setUser(EventProto message, String value) {
        message.bitField0 |= 137438953472L;
        message.user = value;
    }

    public static void clearLimit(EventProto message) {
        message.bitField0 &= ~65536L;
        message.limit = 0L;
    }

    public static void setRetries(EventProto message, int value) {
        message.bitField0 |= 67108864L;
        message.retries = value;
    }

    public static void clearEntries(EventProto message) {
        message.entryList = ObjectArrayList.EMPTY_LIST;
    }

    public static void clearKey(EventProto message) {
        message.bitField0 &= ~16384L;
        // Restores the value held by the shared default instance rather than a literal, and drops
        // bit 16384 (2^14).
        message.key = DEFAULT_INSTANCE.key;
    }

    public static void setWidth(EventProto message, int value) {
        // 549755813888 is 2^39, the highest presence bit any setter here uses.
        message.bitField0 |= 549755813888L;
        message.width = value;
    }

    public static void clearSize(EventProto message) {
        // Clears bit 2^30, the mask hasSize tests.
        message.bitField0 &= ~1073741824L;
        message.size = 0L;
    }

    public static void setStart(EventProto message, long value) {
        // 4294967296 is 2^32, the first bit beyond int range.
        message.bitField0 |= 4294967296L;
        message.start = value;
    }

    public static void clearPriority(EventProto message) {
        message.bitField0 &= ~8388608L;
        message.priority = 0;
    }

    public static void setEnd(EventProto message, long value) {
        // Bit 64, tested by hasEnd, so start and end carry presence separately.
        message.bitField0 |= 64L;
        message.end = value;
    }

    public static void clearRegion(EventProto message) {
        message.bitField0 &= ~33554432L;
        // Restores region from the default instance, as the key, path and tag clears do.
        message.region = DEFAULT_INSTANCE.region;
    }

    public static void setTag(EventProto message, String value) {
        message.bitField0 |= 8589934592L;
        message.tag = value;
    }

    public static void clearPath(EventProto message) {
        message.bitField0 &= ~4194304L;
        message.path = DEFAULT_INSTANCE.path;
    }

    public static void setDeadline(EventProto message, long value) {
        message.bitField0 |= 4L;
        message.deadline = value;
    }

    public static void clearTag(EventProto message) {
        message.bitField0 &= ~8589934592L;
        message.tag = DEFAULT_INSTANCE.tag;
    }

    public static void setModelName(EventProto message, String value) {
        message.bitField0 |= 262144L;
        message.modelName = value;
    }

    public static void setSeed(EventProto message, long value) {
        message.bitField0 |= 134217728L;
        message.seed = value;
    }

    public static void setEventParam(EventProto message, int index, EventParams value) {
        // Copies on write, then replaces the parameter at index, which must be below
        // getEventCount().
        if (!message.eventParamList.isMutable()) {
            message.eventParamList = GeneratedMessage.mutableCopy(message.eventParamList);
        }
        message.eventParamList.set(index, value);
    }

    public static void addEventParam(EventProto message, EventParams value) {
        // Appends to eventParamList, the list that getParamsList, getEventCount and getEvent read,
        // so the count grows by one.
        if (!message.eventParamList.isMutable()) {
            message.eventParamList = GeneratedMessage.mutableCopy(message.eventParamList);
        }
        message.eventParamList.add(value);
    }

    public static void addFlagsFromSet(EventProto message, Iterable values) {
        // Same steps as addAllFlags: makes flagList mutable, then hands values to
        // AbstractMessage.addAllToList.
        if (!message.flagList.isMutable()) {
            message.flagList = GeneratedMessage.mutableCopy(message.flagList);
        }
        AbstractMessage.addAllToList(values, message.flagList);
    }

    public static void setFlagOne(EventProto message) {
        // Takes no value: drops bit 512 (2^9) and sets flagOne to null. The other flag methods
        // below do the same with their own bits and fields.
        message.bitField0 &= ~512L;
        message.flagOne = null;
    }

    public static void setFlagTwo(EventProto message) {
        message.bitField0 &= ~2048L;
        message.flagTwo = null;
    }

    public static void setRank(EventProto message, int value) {
        message.bitField0 |= 16777216L;
        message.rank = value;
    }

    public static void setFlagThree(EventProto message) {
        message.bitField0 &= ~1024L;
        message.flagThree = null;
    }

    public static void resetDeadline(EventProto message) {
        // Drops bit 4 and zeroes deadline, so hasDeadline turns false and getDeadline returns 0.
        message.bitField0 &= ~4L;
        message.deadline = 0L;
    }

    public static void setSessionName(EventProto message, String value) {
        message.bitField0 |= 536870912L;
        message.sessionName = value;
    }

    public static void setFlagFive(EventProto message) {
        message.bitField0 &= ~256L;
        message.flagFive = null;
    }

    public final List getItemsList() {
        // Returns the live field, not a view. A later copy-on-write swap leaves this reference
        // pointing at the old list.
        return this.itemList;
    }

    public final List getExtrasList() {
        return this.extraList;
    }

    /**
     * Counts itemList, the same list that getBundlesList returns.
     */
    public final int getItemCount() {
        return this.itemList.size();
    }

    public final EventParams getEntry(int index) {
        // Casts the stored element to EventParams; index must be below the size of entryList.
        return (EventParams) this.entryList.get(index);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getHost() {
        return this.host;
    }

    public final int getCount() {
        // Narrows the long count to int: a count of 4294967301 (2^32 + 5) reads as 5.
        return (int) this.count;
    }

    public final long getSize() {
        return this.size;
    }

    public final long getDeadline() {
        return this.deadline;
    }

    public final EventBundleData getItem(int index) {
        // Reads the same list as getBundlesList; index must be below getItemCount().
        return (EventBundleData) this.itemList.get(index);
    }

    public final boolean hasAppId() {
        return (this.bitField0 & 1L) != 0;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final boolean hasGmpAppId() {
        return (this.bitField0 & 256L) != 0;
    }

    public final String getGmpAppId() {
        return this.gmpAppId;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final boolean hasTimestamp() {
        // Reflects the last setTimestamp, not the value: a timestamp set to 0 still reports true.
        return (this.bitField0 & 34359738368L) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasPreviousTimestamp() {
        return (this.bitField0 & 512L) != 0;
    }

    public final long getPreviousTimestamp() {
        return this.previousTimestamp;
    }

    public final boolean hasDuration() {
        return (this.bitField0 & 16L) != 0;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 1024L) != 0;
    }

    public final double getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final boolean hasTarget() {
        return (this.bitField0 & 17179869184L) != 0;
    }

    public final String getTarget() {
        return this.target;
    }

    public final boolean hasOwner() {
        // Tests bit 2^21 (2097152), which only setOwner sets.
        return (this.bitField0 & 2097152L) != 0;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final boolean hasHost() {
        return (this.bitField0 & 4096L) != 0;
    }

    public final boolean hasVersion() {
        // Tests bit 2^38, which setVersion sets.
        return (this.bitField0 & 274877906944L) != 0;
    }

    public final String getVersion() {
        return this.version;
    }

    public final boolean hasUser() {
        return (this.bitField0 & 137438953472L) != 0;
    }

    public final String getUser() {
        return this.user;
    }

    public final boolean hasSeed() {
        return (this.bitField0 & 134217728L) != 0;
    }

    public final long getSeed() {
        return this.seed;
    }

    public final boolean hasLimit() {
        // Tests bit 65536 (2^16), set by setLimit and removed by clearLimit.
        return (this.bitField0 & 65536L) != 0;
    }

    public final long getLimit() {
        return this.limit;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTag() {
        return this.tag;
    }

    public final boolean hasDeadline() {
        // Tests bit 4, set by setDeadline and removed by resetDeadline.
        return (this.bitField0 & 4L) != 0;
    }

    public final long getTimeoutMs() {
        return this.timeoutMs;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getRegion() {
        return this.region;
    }

    public final boolean hasRetries() {
        return (this.bitField0 & 67108864L) != 0;
    }

    public final int getRetries() {
        return this.retries;
    }

    public final boolean hasSize() {
        // Tests bit 2^30, the bit that clearSize removes.
        return (this.bitField0 & 1073741824L) != 0;
    }

    public final boolean hasStart() {
        // Tests bit 2^32 from setStart, which needs the long mask since an int cannot hold it.
        return (this.bitField0 & 4294967296L) != 0;
    }

    public final long getStart() {
        return this.start;
    }

    public final String getFormat() {
        return this.format;
    }

    public final boolean hasEnd() {
        return (this.bitField0 & 64L) != 0;
    }

    public final long getEnd() {
        return this.end;
    }

    public final boolean hasExtras() {
        return (this.bitField0 & 2048L) != 0;
    }

    public final String getGroupKey() {
        return this.groupKey;
    }

    public final String getExtras() {
        return this.extras;
    }

    public final List<EventParams> getParamsList() {
        // This list also backs getEventCount and getEvent; addEventParam and setEventParam change
        // it.
        return this.eventParamList;
    }

    public final int getEventCount() {
        return this.eventParamList.size();
    }

    public final EventParams getEvent(int index) {
        // Casts to EventParams; index must be below getEventCount().
        return (EventParams) this.eventParamList.get(index);
    }

    public final List<ConfigMessage3> getConfigsList() {
        // Returns the configs list field itself, which starts as the shared empty list.
        return this.configList;
    }

    public final List<EventBundleData> getBundlesList() {
        // Returns the same object as getItemsList, with the EventBundleData element type that
        // setItem and getItem use.
        return this.itemList;
    }
}
