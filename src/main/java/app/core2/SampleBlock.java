package app.core2;

/** One node of SampleQueue's chain of 65536-byte blocks: the stream positions it covers, its block once allocated, the next node. */
public final class SampleBlock {
    public static final int LENGTH = 65536;

    public final long startPosition;
    public final long endPosition;
    public DataBlock allocation;
    public SampleBlock next;

    public SampleBlock(long startPosition) {
        this.startPosition = startPosition;
        this.endPosition = startPosition + LENGTH;
    }

    /** The offset in the block's data of the given absolute stream position. */
    public final int offsetOf(long position) {
        return (int) (position - startPosition);
    }
}
