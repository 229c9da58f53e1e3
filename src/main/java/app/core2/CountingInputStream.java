/*
 * Passes reads through to the wrapped stream and counts the bytes they return against a size fixed
 * at construction. Each successful read adds its result to position.
 */
package app.core2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream of known size that counts the bytes read from it. */
public final class CountingInputStream extends FilterInputStream {
    public final long size;
    public long position;

    public CountingInputStream(InputStream in, long size) {
        super(in);
        this.size = size;
    }

    @Override
    public int read() throws IOException {
        int result = super.read();
        // An end-of-stream result of -1 is not counted.
        if (result != -1) {
            position++;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int result = super.read(buffer, offset, count);
        // A zero-byte read adds nothing. For example, a 512-byte read moves position from 1000 to
        // 1512.
        if (result != -1) {
            position += result;
        }
        return result;
    }
}
