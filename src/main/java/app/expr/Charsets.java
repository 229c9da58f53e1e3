/*
 * Shared charset constants, an empty byte array and two hash helpers.
 */
package app.expr;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets and hash helpers the message runtime shares. */
public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT_CHARSET = StandardCharsets.ISO_8859_1;
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static int hashBoolean(boolean value) {
        // The same values Boolean.hashCode uses.
        return value ? 1231 : 1237;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits onto the low ones, as Long.hashCode does; e.g. 1L << 32 hashes to
        // 1.
        return (int) (value ^ (value >>> 32));
    }
}
