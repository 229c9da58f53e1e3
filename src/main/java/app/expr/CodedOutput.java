/*
 * Copies byte runs into a fixed buffer while tracking the position, then confirms the buffer was
 * filled exactly.
 */
package app.expr;

import java.io.IOException;
import java.util.logging.Logger;

/** Writes a message's encoding into a byte array of the exact encoded size. */
public final class CodedOutput implements Marker {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());
    public final byte[] buffer;
    public final int limit;
    public int position;

    public CodedOutput(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
        this.position = 0;
    }

    public final void writeBytes(byte[] bytes, int length) throws IOException {
        // Compares with the space left instead of adding to position, which can't overflow; e.g.
        // limit 10, position 8, length 3 throws.
        if (length > this.limit - this.position) {
            throw new IOException("Out of space: position " + this.position + ", limit " + this.limit + ", writing " + length);
        }
        System.arraycopy(bytes, 0, this.buffer, this.position, length);
        this.position += length;
    }

    public final void checkNoSpaceLeft() {
        // Any gap between position and limit means fewer bytes were written than the size the
        // buffer was made for.
        if (this.limit != this.position) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }
}
