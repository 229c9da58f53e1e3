package app.core2;

import android.net.Uri;

import java.io.IOException;

/**
 * Reads a request from two sources: the first headLength bytes from head (bytes already at hand), the rest from
 * tail, the source those bytes came from.
 */
public final class RangedDataSource implements Payload {
    public final Payload head;
    public final long headLength;
    public final Payload tail;
    public DataRequest request;
    public Payload current;
    public long position;

    public RangedDataSource(Payload head, long headLength, Payload tail) {
        this.head = head;
        this.headLength = headLength;
        this.tail = tail;
    }

    @Override
    public long open(DataRequest request) throws IOException {
        this.request = request;
        this.position = request.position;
        if (this.position < this.headLength) {
            long available = this.headLength - this.position;
            long length = request.length == -1 ? available : Math.min(request.length, available);
            this.head.open(new DataRequest(request.uri, this.position, request.absolutePosition, length));
            this.current = this.head;
        } else {
            this.tail.open(request);
            this.current = this.tail;
        }
        return request.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        int count = this.current.read(buffer, offset, length);
        if (count == -1 && this.current == this.head) {
            long consumed = this.position - this.request.position;
            long remaining = this.request.length == -1 ? -1 : this.request.length - consumed;
            if (remaining == 0) {
                return -1;
            }
            this.head.close();
            this.tail.open(new DataRequest(this.request.uri, this.position, this.request.absolutePosition + consumed, remaining));
            this.current = this.tail;
            count = this.tail.read(buffer, offset, length);
        }
        if (count > 0) {
            this.position += count;
        }
        return count;
    }

    @Override
    public Uri getUri() {
        return this.request == null ? null : this.request.uri;
    }

    @Override
    public void close() throws IOException {
        if (this.current != null) {
            this.current.close();
        }
        this.current = null;
    }
}
