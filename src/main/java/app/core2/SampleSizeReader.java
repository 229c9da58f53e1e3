/*
 * Reads sample sizes from a table: it skips 12 bytes, reads a fixed size and a count, and then,
 * when the fixed size is 0, reads one int per sample.
 */
package app.core2;

public final class SampleSizeReader implements Measurable {
    public SampleSizeReader(final LeafNode observer) {
        super();
        this.stream = observer.sampleBuffer;
        // The constructor reads at once and moves the shared buffer on by 20 bytes; later getSize
        // calls must follow in sample order.
        this.stream.skipBytes(12);
        this.fixedSampleSize = this.stream.readInt();
        this.sampleCount = this.stream.readInt();
    }
    
    @Override
    public final int getCapacity() {
        return this.sampleCount;
    }
    
    @Override
    public final int getSize() {
        final int fixedSampleSize = this.fixedSampleSize;
        // A fixed size of 0 means each sample carries its own size.
        return (fixedSampleSize == 0) ? this.stream.readInt() : fixedSampleSize;
    }
    
    @Override
    public final boolean isEmpty() {
        // True whenever a fixed size is in use, in which case getSize reads nothing from the
        // stream.
        return this.fixedSampleSize != 0;
    }
    
    public final int fixedSampleSize;
    public final int sampleCount;
    public final ByteReader stream;
}
