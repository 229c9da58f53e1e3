/*
 * Holds a kind code, a name, optional string, number and boolean values and a list of elements,
 * with presence of the optional values kept as bits of bitField0.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class ItemType extends GeneratedMessage implements UnknownFieldsHolder {
    private static final ItemType DEFAULT_INSTANCE;
    private long bitField0;
    private Boolean booleanValue = null;
    private int kind = 0;
    private String name = "";
    private Double number = null;
    private String stringValue = "";
    private ProtoList2 elementList = ObjectArrayList.EMPTY_LIST;

    static {
        // The static initializer builds and registers the default instance;
        // GeneratedMessage.getDefaultInstance relies on this when it forces this class to
        // initialize.
        ItemType instance = new ItemType();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ItemType.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Shifts the request number down by one: request 1 answers initialized, 3 throws, 4 to 6
        // return a new instance, a builder and the default instance, and 2 or any other number
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new ItemType();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ItemType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getKind() {
        return this.kind;
    }

    public final boolean hasString() {
        // Presence bits are 1 for boolean, 8 for number and 16 for string; with bitField0 = 17,
        // hasString and hasBoolean are true and hasNumber is false.
        return (this.bitField0 & 16L) != 0;
    }

    public final String getString() {
        return this.stringValue;
    }

    public final boolean hasNumber() {
        return (this.bitField0 & 8L) != 0;
    }

    public final Double getNumber() {
        return this.number;
    }

    public final boolean hasBoolean() {
        return (this.bitField0 & 1L) != 0;
    }

    public final Boolean getBoolean() {
        return this.booleanValue;
    }

    public final List getElements() {
        return this.elementList;
    }

    public final String getName() {
        return this.name;
    }
}
