/*
 * Event rule message: an event name, a list of RuleCondition, an id, an optional count matcher and
 * four flags. Static setters write a field and its presence bit in bitField0 (1 event name, 2 id,
 * 4 flag, 8 count matcher); keepsTimestamp, keepsLatest and usesRecordTime have no bit. The static
 * block registers the default instance that newBuilder and dynamicMethod start from.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class RuleRequest extends GeneratedMessage implements UnknownFieldsHolder {
    private static final RuleRequest DEFAULT_INSTANCE;
    private long bitField0;
    private String eventName = "";
    /**
     * Starts as the shared empty list; setCondition swaps in a mutable copy before its first
     * write.
     */
    private ProtoList2 conditionList = ObjectArrayList.EMPTY_LIST;

    private int id = 0;
    private NumberMatcher countMatcher = null;
    private boolean keepsTimestamp = false;
    private boolean keepsLatest = false;
    private boolean usesRecordTime = false;
    private boolean flag = false;

    static {
        RuleRequest instance = new RuleRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(RuleRequest.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method minus one: method 1 gives byte 1, 3 throws, 4 a new RuleRequest, 5 an
        // EventBuilder, 6 the default instance; other numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new RuleRequest();
            case 4:
                return new EventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RuleRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBuilder newBuilder() {
        // The cast holds only while createBuilder returns the EventBuilder that dynamicMethod's
        // builder case makes.
        return (EventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setEventName(RuleRequest message, String value) {
        message.bitField0 |= 1L;
        message.eventName = value;
    }

    public static void setCondition(RuleRequest message, int index, RuleCondition value) {
        // A frozen list is replaced by a mutable copy first, so the frozen list itself is not
        // written.
        if (!message.conditionList.isMutable()) {
            message.conditionList = GeneratedMessage.mutableCopy(message.conditionList);
        }
        // set replaces the entry at index, so index must lie within getConditionCount; it cannot
        // add a new condition.
        message.conditionList.set(index, value);
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final boolean hasId() {
        return (this.bitField0 & 2L) != 0;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Same bit and same field as hasId and getId, so the filter id and the id are one value.
     */
    public final boolean hasFilterId() {
        return (this.bitField0 & 2L) != 0;
    }

    public final int getFilterId() {
        return this.id;
    }

    public final boolean hasFlag() {
        return (this.bitField0 & 4L) != 0;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final List<RuleCondition> getConditions() {
        return this.conditionList;
    }

    public final boolean hasCountMatcher() {
        return (this.bitField0 & 8L) != 0;
    }

    public final NumberMatcher getCountMatcher() {
        return this.countMatcher == null ? NumberMatcher.getDefaultInstance() : this.countMatcher;
    }

    public final boolean keepsTimestamp() {
        return this.keepsTimestamp;
    }

    public final boolean keepsLatest() {
        return this.keepsLatest;
    }

    public final boolean usesRecordTime() {
        return this.usesRecordTime;
    }

    public final int getConditionCount() {
        return this.conditionList.size();
    }

    public final RuleCondition getCondition(int index) {
        return (RuleCondition) this.conditionList.get(index);
    }
}
