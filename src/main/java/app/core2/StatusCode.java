package app.core2;

/** The status of a key in a keyset, stored in its message by number. */
public enum StatusCode {
    UNKNOWN_STATUS(0),
    ENABLED(1),
    DISABLED(2),
    DESTROYED(3),
    UNRECOGNIZED(-1);

    private final int number;

    StatusCode(int number) {
        this.number = number;
    }

    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }

    public static StatusCode forNumber(int number) {
        for (StatusCode code : values()) {
            if (code != UNRECOGNIZED && code.number == number) {
                return code;
            }
        }
        return null;
    }
}
