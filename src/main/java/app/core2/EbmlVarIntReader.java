/*
 * Reads variable-length integers whose byte count is marked by the leading bits of the first byte.
 * readVarInt reads that first byte, uses findLength to pick a length from MASKS, reads the
 * remaining bytes into buffer and passes them to readValue, which assembles them big-endian.
 * parseState and length persist between calls, so if reading the remaining bytes throws, a later
 * call resumes without rereading the first byte.
 */
package app.core2;

import java.io.IOException;

import app.text.StringDecoder;

public final class EbmlVarIntReader {
    public static final long[] MASKS = {};
    /**
     * Holds up to eight bytes, the largest length findLength can return.
     */
    public final byte[] buffer = new byte[8];
    public int length;
    public int parseState;

    public static long readValue(byte[] buffer, int length, boolean removeLengthMask) {
        int i = 1;
        long j = buffer[0] & 255;
        if (removeLengthMask) {
            // XOR with -1 inverts the mask, so the length marker bits are cleared from the first
            // byte.
            j &= MASKS[length - 1] ^ -1;
        }
        // Big-endian accumulation of the remaining bytes
        while (i < length) {
            j = (j << 8) | (buffer[i] & 255);
            i++;
        }
        return j;
    }

    public final long readVarInt(PeekableInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumLength) throws IOException, InterruptedException {
        int i = this.parseState;
        if (i == 0) {
            if (!input.readFullyOrEof(this.buffer, 0, 1, allowEndOfInput)) {
                // Returns -1 for end of input before the first byte, but only when allowEndOfInput
                // permits it.
                return -1;
            }
            this.length = findLength(this.buffer[0] & 255);
            if (this.length == -1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            this.parseState = 1;
            i = 1;
        }
        int i2 = this.length;
        if (i2 > maximumLength) {
            this.parseState = 0;
            // Returns -2 when the length exceeds maximumLength; state is reset so the next call
            // starts on a fresh first byte, and the remaining bytes are left unread.
            return -2;
        }
        if (i2 != 1) {
            // The rest is stored after the first byte, and end of input is not allowed at this
            // point.
            input.readFullyOrEof(this.buffer, i, i2 - 1, false);
        }
        this.parseState = 0;
        return readValue(this.buffer, this.length, removeLengthMask);
    }

    // Returns the 1-based index of the first mask matching the byte, or -1
    public static int findLength(int firstByte) {
        int length = 0;
        while (length < 8) {
            if ((MASKS[length] & firstByte) != 0) {
                return length + 1;
            }
            length++;
        }
        return -1;
    }
}
