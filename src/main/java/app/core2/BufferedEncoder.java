/*
 * Copies bytes into a fixed buffer and writes to the stream only when the buffer fills during
 * writeRawBytes, or when flushBuffer is called. Bytes still left in the buffer reach the stream
 * only after a later flushBuffer.
 */
package app.core2;

import java.io.IOException;
import java.io.OutputStream;

/** Writes a message's bytes to a stream through a buffer of the given size; flushBuffer hands on what it holds. */
public class BufferedEncoder {
    public final OutputStream output;
    public final byte[] buffer;
    public int position;

    public BufferedEncoder(OutputStream output, int bufferSize) {
        this.output = output;
        // A requested size below 1 becomes 1, so each pass of the copy loop moves at least one
        // byte.
        this.buffer = new byte[Math.max(bufferSize, 1)];
    }

    public final void writeRawBytes(byte[] bytes) throws IOException {
        int offset = 0;
        while (offset < bytes.length) {
            if (this.position == this.buffer.length) {
                flushBuffer();
            }
            int count = Math.min(bytes.length - offset, this.buffer.length - this.position);
            System.arraycopy(bytes, offset, this.buffer, this.position, count);
            this.position += count;
            offset += count;
        }
    }

    public final void flushBuffer() throws IOException {
        this.output.write(this.buffer, 0, this.position);
        this.position = 0;
    }
}
