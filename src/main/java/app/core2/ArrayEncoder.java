package app.core2;

/** The CodedOutputStream that writes into a given byte array; limit and position tell how much room is left. */
public abstract class ArrayEncoder extends CodedOutputStream {
    public final byte[] buffer;
    public final int offset;
    public final int limit;
    public int position;

    public ArrayEncoder(byte[] buffer, int offset, int length) {
        super((StreamMarker) null);
        this.buffer = buffer;
        this.offset = offset;
        this.position = offset;
        this.limit = offset + length;
    }
}
