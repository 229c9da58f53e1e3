package app.core2;

/** The enum of an event message's repeated field: its known value and the stand-in for unknown numbers. */
public enum EnumLookup {
    UNSPECIFIED(0),
    UNKNOWN(-1);

    public final int number;

    EnumLookup(int number) {
        this.number = number;
    }

    public static EnumLookup forNumber(int number) {
        return number == 0 ? UNSPECIFIED : null;
    }
}
