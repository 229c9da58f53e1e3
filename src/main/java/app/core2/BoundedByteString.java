/*
 * Byte string that views length bytes of a shared array starting at offset, so each index passed
 * in is relative to that window and is shifted by offset before the array is read.
 */
package app.core2;

public final class BoundedByteString extends ArrayByteString {
    public final int offset;
    public final int length;

    public BoundedByteString( byte[] data, int offset, int length) {
        super(data);
        // The window from offset to offset + length is checked against the array length before the
        // fields are assigned.
        BinaryValue.checkRange(offset, offset + length, data.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        BinaryValue.checkIndex(i, length);
        return bytes[offset + i];
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final byte internalByteAt(int i) {
        // Unlike byteAt, this does no index check, so callers must pass an index below length.
        return bytes[offset + i];
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void copyTo(byte[] dest, int srcOffset, int destOffset, int length) {
        // srcOffset counts from the start of the window, so it is shifted by offset before
        // copying.
        System.arraycopy(bytes, offset + srcOffset, dest, destOffset, length);
    }
}
