/*
 * Accumulates bytes into a growable array while isFilling is set, with length counting the bytes
 * held. reset clears the flag and the counters so the next fill starts at index zero.
 */
package app.core2;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] startCodePrefix = new byte[]{0, 0, 1};
    public boolean isFilling;
    public int bytesWritten;
    public int length;
    public byte[] buffer;
    public int unused;

    public NalUnitBuffer() {
        this.buffer = new byte[128];
    }

    public final void reset() {
        this.isFilling = false;
        this.length = 0;
        this.bytesWritten = 0;
    }

    public final void appendBytes(byte[] data, int offset, int limit) {
        if (this.isFilling) {
            int readLength = limit - offset;
            // Grows to twice the needed size and keeps the existing bytes. For example, holding
            // 120 bytes and appending 20 to a 128-byte buffer gives a 280-byte buffer.
            if (this.buffer.length < this.length + readLength) {
                this.buffer = Arrays.copyOf(this.buffer, (this.length + readLength) * 2);
            }

            System.arraycopy(data, offset, this.buffer, this.length, readLength);
            this.length += readLength;
        }
    }
}
