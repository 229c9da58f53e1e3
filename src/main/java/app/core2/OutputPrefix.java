package app.core2;

/**
 * The prefix a key's output starts with, in the order of the key format's variants (Tink, legacy, crunchy, raw):
 * a version byte of one or of zero before the key id, or none.
 */
public enum OutputPrefix {
    UNSPECIFIED(0),
    PREFIX_ONE(1),
    PREFIX_ZERO_COMPAT(2),
    PREFIX_ZERO(4),
    NONE(3);

    private final int number;

    OutputPrefix(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
