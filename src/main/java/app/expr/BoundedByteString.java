/*
 * Exposes only the first length bytes of the array it shares.
 */
package app.expr;

/** The first bytes of an array, without copying them. */
public final class BoundedByteString extends LiteralByteString {
    public final int length;

    public BoundedByteString(byte[] bytes, int length) {
        super(bytes);
        // Bounds the length by the array size at construction.
        ByteSequence.checkRange(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // Checks against the view's length, not the array's, so bytes past it stay out of reach.
        ByteSequence.checkRange(index, index + 1, this.length);
        return this.bytes[index];
    }

    @Override
    public final byte byteAtUnsafe(int index) {
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
