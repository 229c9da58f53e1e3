/*
 * Reads one variable-length integer whose length is given by the leading zero bits of its first
 * byte, and keeps a running total of bytes consumed.
 */
package app.core2;

import java.io.IOException;

public final class VarIntReader {
    public int bytesRead;
    public final ByteReader scratch = new ByteReader(8);

    public final long readVarInt(PeekableInput input) throws IOException, InterruptedException {
        int prefixMask2 = 0;
        input.readFully(this.scratch.data, 0, 1);
        int firstByte = this.scratch.data[0] & 0xff;
        if (firstByte != 0) {
            int prefixMask3 = 128;
            // Example: first byte 0x40 stops at mask 0x40 after one shift, so one more byte
            // follows and the value starts from 0x40 with that bit cleared, which is 0.
            while ((firstByte & prefixMask3) == 0) {
                prefixMask3 >>= 1;
                prefixMask2++;
            }
            int mask = firstByte & (prefixMask3 ^ (-1));
            input.readFully(this.scratch.data, 1, prefixMask2);
            long result = mask;
            int i = 0;
            while (i < prefixMask2) {
                i++;
                result = (result << 8) + (this.scratch.data[i] & 0xff);
            }
            this.bytesRead += prefixMask2 + 1;
            return result;
        }
        // A zero first byte has no length marker; only that byte is read, and bytesRead is not
        // updated.
        return Long.MIN_VALUE;
    }
}
