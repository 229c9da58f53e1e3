/*
 * Maps each key status to the number stored for it and back: getNumber returns the number given to
 * the constructor, and forNumber picks the constant for 0 to 3.
 */
package app.core2;

/** The status of one key in a keyset, as the keyset proto stores it (by number). */
public enum KeyStatus {
    UNKNOWN_STATUS(0),
    ENABLED(1),
    DISABLED(2),
    DESTROYED(3),
    /**
     * getNumber never hands out this -1, and forNumber never returns UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);

    private final int number;

    KeyStatus(int number) {
        this.number = number;
    }

    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    public static KeyStatus forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN_STATUS;
            case 1:
                return ENABLED;
            case 2:
                return DISABLED;
            case 3:
                return DESTROYED;
            // Any other number, -1 included, gives null rather than UNRECOGNIZED, so callers must
            // check the result.
            default:
                return null;
        }
    }
}
