package app.core2;

/** A block of memory handed out for sample data (see SampleQueue and BlockAllocator). */
public final class DataBlock {
    public final byte[] data;

    public DataBlock(byte[] data) {
        this.data = data;
    }
}
