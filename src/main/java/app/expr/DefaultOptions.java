/*
 * Holds a name, an id, a rule condition and four booleans, with bits in bitField0 telling whether
 * name, id and flag were set; the static setter writes the name and the getters read the fields
 * directly.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class DefaultOptions extends GeneratedMessage implements UnknownFieldsHolder {
    private static final DefaultOptions DEFAULT_INSTANCE;
    /**
     * Bit 1 marks name, bit 2 id and bit 4 flag; the other fields have no presence bit.
     */
    private long bitField0;
    private String name = "";

    private int id = 0;
    private RuleCondition ruleCondition = null;
    private boolean flagOne = false;
    private boolean flagTwo = false;
    private boolean flagThree = false;
    private boolean flag = false;

    static {
        DefaultOptions instance = new DefaultOptions();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(DefaultOptions.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method 3 throws, as there is no message info; 1 gives the byte 1, 4 a new message, 5 a
        // DefaultSettings2 builder, 6 the default; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new DefaultOptions();
            case 4:
                return new DefaultSettings2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultOptions create() {
        return DEFAULT_INSTANCE;
    }

    /**
     * createBuilder's result is cast to DefaultSettings2, the builder type dynamicMethod hands out
     * for method 5.
     */
    public static DefaultSettings2 newBuilder() {
        return (DefaultSettings2) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(DefaultOptions message, String value) {
        // Sets bit 1 together with the value, so an explicitly set empty name still counts as set.
        message.bitField0 |= 1L;
        message.name = value;
    }

    public final boolean hasId() {
        return (this.bitField0 & 2L) != 0;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Reads bit 2, the same bit as hasId, and getFilterId returns the same id field.
     */
    public final boolean hasFilterId() {
        return (this.bitField0 & 2L) != 0;
    }

    public final int getFilterId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isFlagOne() {
        return this.flagOne;
    }

    public final boolean isFlagTwo() {
        return this.flagTwo;
    }

    public final boolean isFlagThree() {
        return this.flagThree;
    }

    public final RuleCondition getRuleCondition() {
        return this.ruleCondition;
    }

    public final boolean hasFlag() {
        // Bit 4 tells an unset flag apart from one set to false, since getFlag returns false for
        // both.
        return (this.bitField0 & 4L) != 0;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
