package app.core2;

/** How a key's output is prefixed, numbered as the keyset message stores it. */
public enum PrefixType {
    DEFAULT(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4);

    public final int number;

    PrefixType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return this.number;
    }
}
