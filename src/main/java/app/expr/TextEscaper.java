/*
 * Escapes a byte sequence one byte at a time: the listed control and quote bytes take a
 * replacement string, bytes 32 to 126 print as characters, and all other bytes become a backslash
 * and three octal digits.
 */
package app.expr;

import app.strings.StringDecoder;

/** Writes a byte sequence as text: printable bytes as they are, the others escaped. */
public final class TextEscaper {
    public static String escapeBytes(ByteSequence bytes) {
        // Capacity is only the byte count as a start; escapes make the text longer.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            switch (b) {
                case '\n':
                case '\r':
                case '\t':
                case '"':
                case '\'':
                case '\\':
                case 7:
                case 8:
                case 11:
                case 12:
                    builder.append(StringDecoder.decode("", ""));
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        // three-digit octal escape
                        builder.append('\\');
                        // Bytes are signed, so the top digit is masked to 0 to 3: byte -1 gives
                        // \377 and byte 1 gives \001.
                        builder.append((char) (((b >>> 6) & 3) + '0'));
                        builder.append((char) (((b >>> 3) & 7) + '0'));
                        builder.append((char) ((b & 7) + '0'));
                    }
            }
        }
        return builder.toString();
    }
}
