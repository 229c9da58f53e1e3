/*
 * Number comparison message: a comparison type, a float flag and three value strings, each with a
 * presence bit in bitField0 that its has method reads (1 type, 2 float flag, 4 comparison value, 8
 * second value, 16 config). Getters return the stored field whether or not its bit is set, so a
 * caller checks the has method to tell an unset field from its default. The static block registers
 * the default instance that getDefaultInstance and dynamicMethod hand out.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class NumberMatcher extends GeneratedMessage implements UnknownFieldsHolder {
    private static final NumberMatcher DEFAULT_INSTANCE;

    private long bitField0;
    private int comparisonType = 0;
    private boolean matchAsFloat = false;
    private String comparisonValue = "";
    private String minValue = "";
    private String maxValue = "";

    static {
        NumberMatcher instance = new NumberMatcher();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(NumberMatcher.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method minus one: method 1 gives byte 1, 3 throws, 4 a new NumberMatcher, 5 a
        // DefaultServiceTask as builder, 6 the default instance, any other number null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new NumberMatcher();
            case 4:
                return new DefaultServiceTask();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NumberMatcher getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasMatchType() {
        return (this.bitField0 & 1L) != 0;
    }

    /** The comparison type numbered from 1: 1 unknown, 2 less than, 3 greater than, 4 equal, 5 between. */
    public final int getMatchType() {
        // The stored type counts from 0, and values outside 0 to 4 read as 1: stored 2 gives 3,
        // stored 7 gives 1.
        return this.comparisonType >= 0 && this.comparisonType <= 4 ? this.comparisonType + 1 : 1;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 2L) != 0;
    }

    public final boolean getValue() {
        return this.matchAsFloat;
    }

    public final boolean hasComparisonValue() {
        return (this.bitField0 & 4L) != 0;
    }

    public final String getComparisonValue() {
        return this.comparisonValue;
    }

    public final boolean hasSecondValue() {
        return (this.bitField0 & 8L) != 0;
    }

    public final String getSecondValue() {
        return this.minValue;
    }

    public final boolean hasConfig() {
        return (this.bitField0 & 16L) != 0;
    }

    public final String getConfig() {
        return this.maxValue;
    }
}
