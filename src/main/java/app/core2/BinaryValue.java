/*
 * Every factory copies its input into an ArrayByteString, except wrap, which keeps the caller's
 * array. Range checks go through checkRange, which rejects any negative or out-of-bounds range in
 * a single test. Conversions, equality and hashing all go through toByteArray, which copies the
 * whole content through the subclass's copyTo, so each one costs a full copy.
 */
package app.core2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An immutable sequence of bytes, as the proto runtime's bytes fields hold them. */
public abstract class BinaryValue {
    /**
     * The shared empty value; defaultValue is the same instance.
     */
    public static final ArrayByteString EMPTY = new ArrayByteString(new byte[0]);
    public static final ArrayByteString defaultValue = EMPTY;

    public abstract byte byteAt(int index);

    public abstract int size();

    /** Copies {@code length} bytes from {@code srcOffset} of this value to {@code dest} at {@code destOffset}. */
    public abstract void copyTo(byte[] dest, int srcOffset, int destOffset, int length);

    public static BinaryValue copyFrom(byte[] bytes, int offset, int length) {
        // Checks before copying, so a bad range throws IndexOutOfBoundsException with the range
        // and size in its message.
        checkRange(offset, offset + length, bytes.length);
        return new ArrayByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public static BinaryValue fromBytes(byte[] bytes, int offset, int length) {
        return copyFrom(bytes, offset, length);
    }

    public static BinaryValue copyOfRange(byte[] bytes, int from, int to) {
        // The end index is exclusive, so copyOfRange(b, 2, 5) copies three bytes, b[2] through
        // b[4].
        return copyFrom(bytes, from, to - from);
    }

    public static BinaryValue copyOf(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    public static BinaryValue copyOf(byte[] bytes, int offset, int length) {
        return copyFrom(bytes, offset, length);
    }

    /** A value over {@code bytes} itself, without a copy: the caller hands the array over. */
    public static BinaryValue wrap(byte[] bytes) {
        // Later writes to bytes show through this value.
        return new ArrayByteString(bytes);
    }

    /** Reads {@code input} to its end. */
    public static BinaryValue readFrom(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads in chunks of up to 4096 bytes until read returns -1, and the input is not closed
        // here.
        for (int n; (n = input.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new ArrayByteString(out.toByteArray());
    }

    public static BinaryValue fromString(String text) {
        return new ArrayByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        // OR-ing the four values makes the result negative if any one is negative. For example,
        // start 2, end 5 and size 4 give size minus end of -1, so it throws. An end below start
        // makes length negative, which also throws.
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Range [" + start + ", " + end + ") out of [0, " + size + ")");
        }
        return length;
    }

    public static void checkIndex(int index, int size) {
        // Valid indexes run from 0 to size minus 1.
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException("Index " + index + " out of [0, " + size + ")");
        }
    }

    public final int length() {
        return size();
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    /** A value that holds its bytes in one array; a concatenation of several is not a leaf. */
    public boolean isLeaf() {
        return true;
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[size()];
        copyTo(bytes, 0, 0, bytes.length);
        return bytes;
    }

    public final String toString(Charset charset) {
        // Empty content returns an empty string without decoding.
        return size() == 0 ? "" : new String(toByteArray(), charset);
    }

    public final String toStringUtf8() {
        return toString(StandardCharsets.UTF_8);
    }

    public final boolean isValidUtf8() {
        try {
            // REPORT makes malformed or unmappable input throw instead of being replaced, so any
            // such byte makes this return false.
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(toByteArray()));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares content only, so values of different subclasses with equal bytes are equal.
        return other instanceof BinaryValue && Arrays.equals(toByteArray(), ((BinaryValue) other).toByteArray());
    }

    @Override
    public final int hashCode() {
        // Hashes the same full content that equals compares, so equal values get equal hashes.
        return Arrays.hashCode(toByteArray());
    }
}
