/*
 * Serves reads from an in-memory array. open sets a start position and a remaining count from the
 * request, read copies up to that count and moves forward, and close clears the uri and the opened
 * flag. For example, 100 bytes opened at position 40 with length -1 leave 60 bytes to read.
 */
package app.core2;

import android.net.Uri;

import java.io.IOException;

/** A Payload that reads a byte array: each request opens it at its position, for its length or to the end. */
public class BytePayload implements Payload {
    public final byte[] data;
    public Uri uri;
    public int readPosition;
    public int bytesRemaining;
    public boolean opened;

    public BytePayload(byte[] data) {
        this.data = data;
    }

    @Override
    public final long open(DataRequest request) throws IOException {
        this.uri = request.uri;
        // A position equal to the array length is allowed and opens with zero bytes remaining.
        if (request.position > this.data.length) {
            throw new IOException("position beyond the data: " + request.position);
        }
        this.readPosition = (int) request.position;
        int available = this.data.length - this.readPosition;
        // A length of -1 means read to the end of the array; any other length is capped at the
        // bytes left after the position.
        this.bytesRemaining = request.length == -1 ? available : (int) Math.min(request.length, available);
        this.opened = true;
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        // Returns -1 to mark the end once the opened range is used up; a zero-length request is
        // answered with 0 before this check.
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int count = Math.min(length, this.bytesRemaining);
        System.arraycopy(this.data, this.readPosition, buffer, offset, count);
        this.readPosition += count;
        this.bytesRemaining -= count;
        return count;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        this.opened = false;
        this.uri = null;
    }
}
