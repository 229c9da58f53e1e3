/*
 * CharPredicate that matches exactly one char and whose toString shows that char as a six-char
 * backslash-u escape between two string-table pieces.
 */
package app.core2;

public final class HexCharMatcher extends CharPredicate {
    public final char target;

    public HexCharMatcher(char c) {
        this.target = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.target;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(StringTable.MessageBuilder.decode("", ""));
        char value = this.target;
        char[] chars = {'\\', 'u', '\0', '\0', '\0', '\0'};
        // Fills the four digit slots from the right, each pass indexing a digit string with the
        // low 4 bits and then shifting by 4: for 'A' (0x0041) the indices 1, 4, 0, 0 land in slots
        // 5, 4, 3, 2.
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = StringTable.MessageBuilder.decode("", "").charAt(value & 15);
            value = (char) (value >> 4);
        }
        return builder.append(String.copyValueOf(chars)).append(StringTable.MessageBuilder.decode("", "")).toString();
    }
}
