/*
 * Collects the payload of one tagged unit. start opens the buffer only for a matching tag. append
 * copies bytes while the buffer is open, and rollback trims trailing bytes and closes it, marking
 * it rolled back.
 */
package app.core2;

import java.util.Arrays;

public final class TaggedBuffer {
    public byte[] data;
    public boolean open;
    public int position;
    public boolean rolledBack;
    public final int tag;

    public final void reset() {
        this.open = false;
        this.rolledBack = false;
    }

    public final void append(byte[] source, int offset, int limit) {
        if (this.open) {
            int length = limit - offset;
            byte[] currentData = this.data;
            int oldLength = currentData.length;
            int i = this.position;
            int requiredLength = i + length;
            if (oldLength < requiredLength) {
                // Grows to twice the required size. For example, a 131-byte array at position 100
                // receiving 50 bytes needs 150, so it becomes 300 bytes long.
                this.data = Arrays.copyOf(currentData, requiredLength + requiredLength);
            }
            System.arraycopy(source, offset, this.data, this.position, length);
            this.position += length;
        }
    }

    public final void start(int expectedTag) {
        // start must not be called again before reset or rollback has closed the buffer.
        Assertions.checkArgument(!this.open);
        boolean valid = this.tag == expectedTag;
        this.open = valid;
        if (valid) {
            // Writing resumes after the three prefix bytes, which stay in place across units.
            this.position = 3;
            this.rolledBack = false;
        }
    }

    public final boolean rollback(int offsetToDiscard) {
        if (!this.open) {
            return false;
        }
        // The count is subtracted without bounds checks, so callers must not discard more than was
        // appended.
        this.position -= offsetToDiscard;
        this.open = false;
        this.rolledBack = true;
        return true;
    }

    public TaggedBuffer(int tag) {
        this.tag = tag;
        // The buffer begins with a 00 00 01 start code prefix.
        this.data = new byte[131];
        this.data[2] = 1;
    }
}
