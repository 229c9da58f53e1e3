package app.core2;

/** The lower-case hexadecimal digits. */
public final class HexTable {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexTable() {
    }
}
