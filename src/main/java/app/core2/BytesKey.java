package app.core2;

import java.util.Arrays;

/** A byte array as a map key: equal when the bytes are. */
public class BytesKey {
    public final byte[] bytes;

    public BytesKey(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BytesKey && Arrays.equals(this.bytes, ((BytesKey) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
