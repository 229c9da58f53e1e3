package app.core2;

import java.nio.ByteBuffer;

/**
 * A decoder input buffer with its flags (C.BUFFER_FLAG_*) and the way it grows: 0 = never replaced,
 * 1 = replaced by a heap buffer, 2 = replaced by a direct buffer.
 */
public class SampleBuffer extends DecoderInputBuffer {
    public final int bufferReplacementMode;
    public int flags;
    /** The sample's encryption, when it has any. */
    public final CryptoInfo cryptoInfo = new CryptoInfo();
    /** Data that follows the sample (C.BUFFER_FLAG_HAS_SUPPLEMENTAL_DATA), or null. */
    public ByteBuffer supplementalData;

    public SampleBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    /** Makes room for length more bytes after the data written so far, keeping that data. */
    public final void ensureCapacity(int length) {
        ByteBuffer current = this.data;
        if (current == null) {
            this.data = createBuffer(length);
            return;
        }
        int position = current.position();
        int required = position + length;
        if (current.capacity() >= required) {
            return;
        }
        ByteBuffer replacement = createBuffer(required);
        replacement.order(current.order());
        if (position > 0) {
            current.flip();
            replacement.put(current);
        }
        this.data = replacement;
    }

    @Override
    public void clear() {
        super.clear();
        this.flags = 0;
    }

    private ByteBuffer createBuffer(int size) {
        if (this.bufferReplacementMode == 1) {
            return ByteBuffer.allocate(size);
        }
        if (this.bufferReplacementMode == 2) {
            return ByteBuffer.allocateDirect(size);
        }
        int currentCapacity = this.data == null ? 0 : this.data.capacity();
        throw new IllegalStateException("Buffer too small (" + currentCapacity + " < " + size + ")");
    }
}
