/*
 * Wraps a byte array so it can act as a hash key by content. Equality and hash come from
 * Arrays.equals and Arrays.hashCode, so two keys holding equal bytes match. The array is kept by
 * reference, so changing it after insertion changes the key's hash.
 */
package app.core2;

import java.util.Arrays;

public final class ByteArrayKey {
    public final byte[] data;

    public ByteArrayKey(byte[] data) {
        this.data = data;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data) + 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !Arrays.equals(this.data, ((ByteArrayKey) obj).data)) {
            return false;
        }
        return true;
    }
}
