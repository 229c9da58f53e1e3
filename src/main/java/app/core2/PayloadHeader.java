/*
 * Holds the settings for one payload and builds its ByteArrayKey2 header, choosing the header's
 * type value from the tag. Each of four known tags selects type 1 or type 2. Any other non-null
 * tag is logged as an error and falls back to type 1, and a null tag also gets type 1 without
 * logging.
 */
package app.core2;

public final class PayloadHeader {
    public final ByteArrayKey2 header;
    public final boolean hasExtra;
    public final String tag;
    public final int number;
    public final byte[] payload;
    public PayloadHeader(boolean hasExtra, String tag, int number, byte[] keyPart, int firstCount, int secondCount, byte[] payload) {
        int schemeIndex = 0;
        int typeValue = 1;
        // Exactly one side must hold: either number is 0 and a payload is given, or number is
        // nonzero and payload is null.
        Assertions.check(number == 0 ^ (payload == null));
        this.hasExtra = hasExtra;
        this.tag = tag;
        this.number = number;
        this.payload = payload;
        if (tag != null) {
            // The switch on hashCode narrows the candidates, and equals confirms the match, since
            // different strings can share a hash. A hash hit whose text differs sets schemeIndex
            // to -1.
            switch (tag.hashCode()) {
                case 3046605:
                    if (tag.equals(StringTable.MessageBuilder.decode("", ""))) {
                        schemeIndex = 2;
                        break;
                    }
                    schemeIndex = -1;
                    break;
                case 3046671:
                    if (tag.equals(StringTable.MessageBuilder.decode("", ""))) {
                        schemeIndex = 3;
                        break;
                    }
                    schemeIndex = -1;
                    break;
                // A match here breaks out with schemeIndex still at its starting 0.
                case 3049879:
                    if (tag.equals(StringTable.MessageBuilder.decode("", ""))) {
                        break;
                    }
                    schemeIndex = -1;
                    break;
                case 3049895:
                    if (tag.equals(StringTable.MessageBuilder.decode("", ""))) {
                        schemeIndex = 1;
                        break;
                    }
                    schemeIndex = -1;
                    break;
                default:
                    schemeIndex = -1;
                    break;
            }
            // Indexes 0 and 1 keep typeValue at 1, and 2 and 3 raise it to 2. An unmatched tag
            // (-1) is logged between a prefix and a suffix and keeps 1. For example, a tag
            // matching the first case gives schemeIndex 2 and typeValue 2.
            if (schemeIndex != 0 && schemeIndex != 1) {
                if (schemeIndex != 2 && schemeIndex != 3) {
                    String prefix = StringTable.MessageBuilder.decode("", "");
                    String suffix = StringTable.MessageBuilder.decode("", "");
                    Log2.e(StringTable.MessageBuilder.decode("", ""), prefix + tag + suffix);
                } else {
                    typeValue = 2;
                }
            }
        }
        this.header = new ByteArrayKey2(typeValue, keyPart, firstCount, secondCount);
    }
}
