/*
 * Scans bytes from index up to limit as UTF-8 and returns true only if the final state is 0. Bytes
 * are signed, so the continuation bytes 0x80 to 0xBF appear as -128 to -65.
 */
package app.expr;

public abstract class Utf8Validator {
    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Skip the leading ASCII run.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        int state = 0;
        while (index < limit) {
            int next = index + 1;
            int lead = bytes[index];
            if (lead >= 0) {
                index = next;
                continue;
            }
            if (lead < -32) {
                // Two-byte sequence; a truncated one leaves a non-zero state.
                if (next >= limit) {
                    state = lead;
                    break;
                }
                // Leads below 0xC2 (-62) are rejected, which covers stray continuation bytes and
                // overlong C0 and C1 forms. For example, C3 A9 is lead -61 followed by -87, so it
                // passes.
                if (lead >= -62 && bytes[next] <= -65) {
                    index = next + 1;
                    continue;
                }
            } else if (lead < -16) {
                // Three-byte sequence.
                if (next >= limit - 1) {
                    state = Utf8Codec.partialCharacterAt(bytes, next, limit);
                    break;
                }
                int third = next + 1;
                byte second = bytes[next];
                // E0 (-32) needs a second byte of at least A0 (-96), which rejects overlong forms.
                // ED (-19) needs one below A0, which excludes surrogates.
                if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96) && bytes[third] <= -65) {
                    index = third + 1;
                    continue;
                }
            } else {
                // Four-byte sequence.
                if (next >= limit - 2) {
                    state = Utf8Codec.partialCharacterAt(bytes, next, limit);
                    break;
                }
                int third = next + 1;
                int second = bytes[next];
                // The top bits are zero only for F0 with a second byte of 90 or above, F1 to F3
                // with any continuation, and F4 with a second byte below 90. Overlong forms,
                // values past U+10FFFF and leads above F4 therefore fail.
                if (second <= -65 && (((second + 112) + (lead << 28)) >> 30) == 0 && bytes[third] <= -65 && bytes[third + 1] <= -65) {
                    index = third + 2;
                    continue;
                }
            }
            state = -1;
            break;
        }
        return state == 0;
    }
}
