/*
 * Condition message: a key string that also serves as the pattern, a name, optional string and
 * number matchers, and a complement flag, with presence bits in bitField0 (1 key, 2 name, 4 string
 * matcher, 8 number matcher, 16 complement). The static block creates and registers the default
 * instance that getDefaultInstance and dynamicMethod return.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class RuleCondition extends GeneratedMessage implements UnknownFieldsHolder {
    private static final RuleCondition DEFAULT_INSTANCE;
    private long bitField0;
    private String key = "";

    private String name = "";
    private NumberMatcher numberMatcher = null;
    private CoreMessage stringMatcher = null;
    private boolean complement = false;

    static {
        RuleCondition instance = new RuleCondition();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(RuleCondition.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method minus one: method 1 gives byte 1, 3 throws, 4 a new RuleCondition, 5 a
        // DefaultMessage as builder, 6 the default instance; any other number gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new RuleCondition();
            case 4:
                return new DefaultMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RuleCondition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Also sets bit 1, so hasPattern turns true and getPattern returns this same string, since
     * pattern and key share one field.
     */
    public static void setKey(RuleCondition message, String value) {
        message.bitField0 |= 1L;
        message.key = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean hasName() {
        return (this.bitField0 & 2L) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasPattern() {
        return (this.bitField0 & 1L) != 0;
    }

    public final String getPattern() {
        return this.key;
    }

    public final boolean hasStringMatcher() {
        return (this.bitField0 & 4L) != 0;
    }

    public final CoreMessage getStringMatcher() {
        // An unset matcher reads as the default instance rather than null, so callers can read it
        // without a check; hasStringMatcher tells the two cases apart.
        return this.stringMatcher == null ? CoreMessage.getDefaultInstance() : this.stringMatcher;
    }

    public final boolean hasNumberMatcher() {
        return (this.bitField0 & 8L) != 0;
    }

    public final NumberMatcher getNumberMatcher() {
        return this.numberMatcher == null ? NumberMatcher.getDefaultInstance() : this.numberMatcher;
    }

    public final boolean hasComplement() {
        return (this.bitField0 & 16L) != 0;
    }

    public final boolean isComplement() {
        return this.complement;
    }
}
