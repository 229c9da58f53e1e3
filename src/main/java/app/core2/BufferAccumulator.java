/*
 * Batches several sample buffers into one, copying their payloads into its own data. It accepts up
 * to capacity buffers and about 3,072,000 bytes, and all buffers in a batch must agree on the
 * Integer.MIN_VALUE flag.
 */
package app.core2;

import java.nio.ByteBuffer;

public final class BufferAccumulator extends SampleBuffer
{
    public int capacity;
    public int count;
    public long lastTimestamp;
    
    public BufferAccumulator() {
        super(2);
        // capacity is the largest number of buffers merged into one batch.
        this.capacity = 32;
    }
    
    public final boolean hasData() {
        return this.count > 0;
    }
    
    @Override
    public final void clear() {
        super.clear();
        // The batch count is reset here, but lastTimestamp keeps the value from the last append.
        this.count = 0;
    }
    
    public final boolean tryAppend(final SampleBuffer sampleBuffer) {
        // Buffers carrying flags 1073741824, 268435456 or 4 must never be offered; the assertions
        // reject them outright instead of returning false.
        Assertions.checkArgument(!sampleBuffer.hasFlag(1073741824));
        Assertions.checkArgument(!sampleBuffer.hasFlag(268435456));
        Assertions.checkArgument(!sampleBuffer.hasFlag(4));
        // The limits apply only once the batch holds data, so the first buffer is always taken,
        // even if its payload exceeds 3072000 bytes.
        if (this.hasData()) {
            if (this.count >= this.capacity) {
                return false;
            }
            if (sampleBuffer.hasFlag(Integer.MIN_VALUE) != this.hasFlag(Integer.MIN_VALUE)) {
                return false;
            }
            final ByteBuffer incoming = sampleBuffer.data;
            // Appending stops if the bytes already written plus the incoming remainder would pass
            // 3072000.
            if (incoming != null && this.data != null && this.data.position() + incoming.remaining() > 3072000) {
                return false;
            }
        }
        // The first buffer of a batch supplies its start time and, if it has flag 1, sets the
        // flags to 1.
        if (this.count++ == 0) {
            this.timeUs = sampleBuffer.timeUs;
            if (sampleBuffer.hasFlag(1)) {
                super.flags = 1;
            }
        }
        if (sampleBuffer.hasFlag(Integer.MIN_VALUE)) {
            // This assigns exactly Integer.MIN_VALUE, replacing whatever flags value was set
            // before.
            super.flags = Integer.MIN_VALUE;
        }
        final ByteBuffer payload = sampleBuffer.data;
        if (payload != null) {
            // Capacity is grown by the incoming remainder before put, so the copy has room.
            this.ensureCapacity(payload.remaining());
            this.data.put(payload);
        }
        this.lastTimestamp = sampleBuffer.timeUs;
        return true;
    }
}
