/*
 * Base for byte sequences. Subclasses supply storage, size, per-byte access, hashing, decoding and
 * writing. This class adds a cached hashCode, byte iteration, range checking and a copying
 * factory. hashCode relies on partialHash, and toString relies on size, substring and TextEscaper.
 */
package app.expr;

import app.strings.StringDecoder;
import app.util.checks.MessageBuilder;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Locale;

 public abstract class ByteSequence implements Iterable, Serializable {

  public static final LiteralByteString EMPTY = new LiteralByteString(Charsets.EMPTY_BYTES);

  static {
    // Reading the field makes MemoryClassHolder initialize.
    int memoryOffset = MemoryClassHolder.MEMORY_OFFSET;
  }
  /**
   * Cached hash; 0 means not yet computed.
   */
  public int hash = 0;

  public abstract byte byteAt(int index);

  public abstract byte byteAtUnsafe(int index);

  public abstract int size();

  public abstract int partialHash(int h, int size);

  @Override
  public abstract boolean equals(final Object obj);

  @Override
  public final int hashCode() {
    int h = this.hash;
    if (h == 0) {
      int size = this.size();
      h = this.partialHash(size, size);
      // A computed hash of 0 is stored as 1, so the cache is not taken as empty and recomputed on
      // every call; the seed passed to partialHash is the size itself.
      h = h == 0 ? 1 : h;
      this.hash = h;
    }
    return h;
  }

  @Override
  public final Iterator iterator() {
    return new ByteIterator(this);
  }

  public abstract ByteSequence substring();

  public abstract String decodeString(final Charset charset);

  public abstract void writeTo(CodedOutput handler) throws IOException;

  public abstract boolean isValidUtf8();

  public static ByteSequence copyFrom(final byte[] bytes, final int offset, final int length) {
    // Checks that offset and length fit inside bytes before copying, so the new LiteralByteString
    // gets its own array.
    checkRange(offset, offset + length, bytes.length);
    final byte[] copy = new byte[length];
    System.arraycopy(bytes, offset, copy, 0, length);
    return new LiteralByteString(copy);
  }

  public static int checkRange(int start, int end, int size) {
    int length = end - start;
    // ORing the four values sets the sign bit if any of them is negative, so one test catches
    // start below 0, end before start and end past size; e.g. start 2, end 5, size 4 gives size -
    // end = -1, and the last branch throws.
    if ((start | end | length | size - end) < 0) {
      if (start < 0) {
        throw new IndexOutOfBoundsException(com.applovin.exoplayer2.b.z_2.a("", "", new StringBuilder(), start, "", ""));
      } else if (end < start) {
        throw new IndexOutOfBoundsException(MessageBuilder.appendFields("", "", new StringBuilder(), start, "", "", end));
      } else {
        throw new IndexOutOfBoundsException(MessageBuilder.appendFields("", "", new StringBuilder(), end, "", "", size));
      }
    } else {
      return length;
    }
  }

  @Override
  public final String toString() {
    Locale locale = Locale.ROOT;
    // Sequences longer than 50 bytes are shown through substring() with a suffix appended, which
    // keeps the text short.
    Object[] args = new Object[]{Integer.toHexString(System.identityHashCode(this)), this.size(), this.size() <= 50 ? TextEscaper.escapeBytes(this) : TextEscaper.escapeBytes(this.substring()).concat(StringDecoder.decode("", ""))};
    return String.format(locale, StringDecoder.decode("", ""), args);
  }

}
