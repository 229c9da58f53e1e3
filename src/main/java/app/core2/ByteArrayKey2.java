/*
 * A value key made of a version, salt bytes, iteration count and length, compared by content so it
 * can be used in hash-based collections.
 */
package app.core2;

import java.util.Arrays;

public final class ByteArrayKey2 {
    public final int version;
    public final byte[] salt;
    public final int iterations;
    public final int length;


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ByteArrayKey2.class == other.getClass()) {
            final ByteArrayKey2 ByteArrayKeyOther = (ByteArrayKey2) other;
            // Arrays.equals compares salt contents, so distinct arrays with equal bytes match, and
            // two null salts also match.
            return this.version == ByteArrayKeyOther.version
                    && Arrays.equals(this.salt, ByteArrayKeyOther.salt)
                    && this.iterations == ByteArrayKeyOther.iterations
                    && this.length == ByteArrayKeyOther.length;
        } else {
            return false;
        }
    }


    public ByteArrayKey2(int version, byte[] salt, int iterations, int length) {
        this.version = version;
        this.salt = salt;
        this.iterations = iterations;
        this.length = length;
    }


    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal keys hash alike; a null salt contributes
        // 0.
        return ((31 * version + Arrays.hashCode(salt)) * 31 + iterations) * 31 + length;
    }
}
