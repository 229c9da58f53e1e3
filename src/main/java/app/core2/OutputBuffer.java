/*
 * Collects written bytes in memory as a list of filled chunks plus one chunk being filled. When
 * the current chunk is full, a write moves it to the list and starts a new one, and toBinaryValue
 * joins everything into one array. Both write methods and toBinaryValue synchronize on the buffer.
 */
package app.core2;

import java.io.OutputStream;
import java.util.ArrayList;

/** An output stream that keeps what is written in memory, in filled chunks and the chunk being filled, until read as one value. */
public class OutputBuffer extends OutputStream {
    public final ArrayList<byte[]> buffers = new ArrayList<>();
    /**
     * Total length of the chunks in buffers, so flushedBytes + position is the number of bytes
     * written so far.
     */
    public int flushedBytes;
    public byte[] buffer = new byte[128];
    public int position;

    @Override
    public synchronized void write(int b) {
        if (this.position == this.buffer.length) {
            flushFullBuffer();
        }
        this.buffer[this.position++] = (byte) b;
    }

    @Override
    public synchronized void write(byte[] bytes, int offset, int length) {
        while (length > 0) {
            if (this.position == this.buffer.length) {
                flushFullBuffer();
            }
            // Copies as much as fits in the current chunk, and the loop carries the remainder into
            // a fresh chunk.
            int count = Math.min(length, this.buffer.length - this.position);
            System.arraycopy(bytes, offset, this.buffer, this.position, count);
            this.position += count;
            offset += count;
            length -= count;
        }
    }

    /**
     * The write methods call this only when position has reached the chunk's end, and they hold
     * the buffer's lock while doing so.
     */
    public final void flushFullBuffer() {
        this.buffers.add(this.buffer);
        this.flushedBytes += this.buffer.length;
        // Each new chunk is half of all flushed bytes, with a floor of 128. For example, flushed
        // totals of 128, 256, 384 and 576 give chunk sizes of 128, 128, 192 and 288.
        this.buffer = new byte[Math.max(128, this.flushedBytes >>> 1)];
        this.position = 0;
    }

    public final synchronized BinaryValue toBinaryValue() {
        // The result is sized from flushedBytes plus position, so a buffer with nothing written
        // yields an empty array.
        byte[] all = new byte[this.flushedBytes + this.position];
        int offset = 0;
        for (byte[] chunk : this.buffers) {
            System.arraycopy(chunk, 0, all, offset, chunk.length);
            offset += chunk.length;
        }
        System.arraycopy(this.buffer, 0, all, offset, this.position);
        return BinaryValue.wrap(all);
    }
}
