package app.core2;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Reads a byte buffer as a positioned source of boxes: its position, and views of any range of it. */
public class ByteBufferReader {
    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public final long getPosition() {
        return this.buffer.position();
    }

    public final void setPosition(long position) {
        this.buffer.position((int) position);
    }

    public final long size() {
        return this.buffer.limit();
    }

    /** A view of size bytes from offset, not moving this reader. */
    public final ByteBuffer map(long offset, long size) throws IOException {
        ByteBuffer view = this.buffer.duplicate();
        view.position((int) offset);
        view.limit((int) (offset + size));
        return view.slice();
    }
}
