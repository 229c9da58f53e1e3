/*
 * Collects bytes into a growable buffer, with position marking the next free byte. Writes made
 * while enabled is false are dropped. The buffer starts at 128 bytes.
 */
package app.core2;

import java.util.Arrays;

public final class NalUnitWriter {
    public byte[] buffer;
    public boolean enabled;
    public int position;
    public int bitOffset;
    public static final byte[] startCode = {0, 0, 1};

    public NalUnitWriter() {
        this.buffer = new byte[128];
    }

    public final void write(byte[] data, int start, int length) {
        if (!this.enabled) {
            return;
        }
        // The third argument works as an end index: the bytes from start up to, but not including,
        // it are appended.
        int prefixSize = length - start;
        byte[] current = this.buffer;
        int capacity = current.length;
        int currentPosition = this.position;
        int limitSize = currentPosition + prefixSize;
        // The buffer grows to twice the required size. For example, position 120 plus 20 bytes
        // needs 140, so a 128-byte buffer becomes 280 bytes.
        if (capacity < limitSize) {
            this.buffer = Arrays.copyOf(current, limitSize + limitSize);
        }
        System.arraycopy(data, start, this.buffer, this.position, prefixSize);
        this.position += prefixSize;
    }
}
