package app.core2;

/** A {@link BinaryValue} over a whole byte array (a {@link BoundedByteString} covers part of one). */
public class ArrayByteString extends BinaryValue {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte internalByteAt(int index) {
        return bytes[index];
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public void copyTo(byte[] dest, int srcOffset, int destOffset, int length) {
        System.arraycopy(bytes, srcOffset, dest, destOffset, length);
    }
}
