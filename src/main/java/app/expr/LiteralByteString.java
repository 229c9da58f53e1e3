/*
 * Byte sequence backed directly by one byte array: size is the array length, byte access indexes
 * the array, and hashing folds its bytes. Equality against another LiteralByteString compares
 * cached hashes first and then the bytes.
 */
package app.expr;

import app.strings.StringDecoder;
import app.util.checks.MessageBuilder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

public class LiteralByteString extends AbstractByteSequence {
  /**
   * Held by reference; ByteSequence.copyFrom is the path that makes a separate copy.
   */
  public final byte[] bytes;

  @Override
  public final int partialHash(int h, int length) {
    byte[] value = this.bytes;
    Charset charset = Charsets.DEFAULT_CHARSET;
    for (int i = 0; i < length; i++) {
      // Bytes are signed, so 0xFF adds -1; e.g. seed 2 over bytes {1, 2} gives 2*31+1 = 63, then
      // 63*31+2 = 1955.
      h = h * 31 + value[i];
    }
    return h;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ByteSequence)) {
      return false;
    }
    if (this.size() != ((ByteSequence) obj).size()) {
      return false;
    }
    if (this.size() == 0) {
      return true;
    }
    if (obj instanceof LiteralByteString) {
      LiteralByteString that = (LiteralByteString) obj;
      int m = this.hash, n = that.hash;
      // Cached hashes decide the result only when both are nonzero, since 0 marks a hash not yet
      // computed.
      if (m != 0 && n != 0 && m != n) {
        return false;
      } else {
        int length = this.size();
        if (length > that.size()) {
          int length2 = this.size();
          throw new IllegalArgumentException(StringDecoder.decode("", "") + length + length2);
        } else if (length > that.size()) {
          int length3 = that.size();
          throw new IllegalArgumentException(MessageBuilder.appendFields("", "", new StringBuilder(), length, "", "", length3));
        } else {
          byte[] thisBuffer = this.bytes;
          byte[] thatBuffer = that.bytes;
          that.markCleared();
          int i = 0;
          int j = 0;
          while (i < length) {
            if (thisBuffer[i] != thatBuffer[j]) {
              return false;
            }
            i++;
            j++;
          }
        }
        return true;
      }
    }
    // For other ByteSequence kinds of equal nonzero size, the other object decides equality.
    return obj.equals(this);
  }

  @Override
  public final ByteSequence substring() {
    // Takes the first 47 bytes. checkRange throws when size is below 47, and ByteSequence.toString
    // calls this only for sizes above 50.
    int count = ByteSequence.checkRange(0, 47, this.size());
    return count == 0 ? ByteSequence.EMPTY : new BoundedByteString(this.bytes, count);
  }

  @Override
  public byte byteAt(int index) {
    return this.bytes[index];
  }

  @Override
  public byte byteAtUnsafe(int index) {
    return this.bytes[index];
  }

  @Override
  public int size() {
    return this.bytes.length;
  }

  @Override
  public final String decodeString(final Charset charset) {
    return new String(this.bytes, 0, this.size(), charset);
  }

  @Override
  public final void writeTo(CodedOutput handler) throws IOException {
    CodedOutput output = handler;
    byte[] buffer = this.bytes;
    int count = this.size();
    output.writeBytes(buffer, count);
  }

  @Override
  public final boolean isValidUtf8() {
    int n = this.size();
    return Utf8Codec.isWellFormed(this.bytes, 0, n);
  }

  /**
   * Does nothing in this class; equals calls it on the other operand before comparing bytes.
   */
  public void markCleared() {
    // no-op
  }

  public LiteralByteString(byte[] bytes) {
    // A null array fails here with NullPointerException. The array is stored as is, so callers
    // must not change it afterwards, especially since hashCode caches its result.
    Objects.requireNonNull(bytes);
    this.bytes = bytes;
  }
}
