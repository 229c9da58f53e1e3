/*
 * Sequential reader over a byte array: position marks the next byte to read and limit marks the
 * end of valid data, which can be less than the array length. Multi-byte reads are big-endian
 * unless the name says little-endian, and each advances position by the bytes it consumes. Read
 * methods do not check against limit, so overrunning it only fails at the array end. setPosition
 * and setLimit check their ranges, while setData and reset swap the buffer and rewind to zero.
 */
package app.core2;

import java.nio.charset.Charset;
import java.util.Arrays;

/** Wraps a byte array, providing a set of methods for parsing data from it. */
public final class ByteReader {

  public byte[] data;
  /**
   * Index of the next byte to read; setPosition keeps it within 0..limit, but the read methods
   * advance it unchecked.
   */
  public int position;
  /**
   * Count of valid bytes in data; setLimit keeps it within 0..data.length.
   */
  public int limit;

  public ByteReader() {
    data = MediaUtil.EMPTY_BYTE_ARRAY;
  }

  /**
   * Grows the array to at least capacity and keeps its contents; position and limit are unchanged,
   * and a smaller capacity does nothing.
   */
  public void ensureCapacity(int capacity) {
    byte[] current = data;
    if (capacity > current.length) {
      data = Arrays.copyOf(data, capacity);
    }
  }

  /**
   * Copies length bytes into the start of the BitReader's array and rewinds that reader, so it
   * then parses exactly these bytes, while this reader moves forward by length.
   */
  public void readBytesInto(BitReader bitReader, int length) {
    readBytes(bitReader.data, 0, length);
    bitReader.setPosition(0);
  }

  /**
   * Reuses the current array when it holds at least size bytes and otherwise allocates a new one;
   * limit becomes size and position 0, and a reused array keeps its old contents.
   */
  public void reset(int size) {
    int length = this.data.length;
    setData(length < size ? new byte[size] : this.data, size);
  }

  /**
   * Throws when the top bit of the last byte is set, because the result would be negative;
   * position has already moved past the four bytes by then.
   */
  public int readNonNegativeLittleEndianInt() {
    int readLittleEndianInt = readLittleEndianInt();
    if (readLittleEndianInt >= 0) {
      return readLittleEndianInt;
    }
    throw new IllegalStateException(
            androidx.appcompat.widget.c0_2.a("", "", new StringBuilder(), readLittleEndianInt));
  }

  /**
   * Combines four bytes in seven-bit steps, so 00 00 02 01 gives 2<<7 | 1 = 257. The bytes are not
   * masked to seven bits, so the top bit of each is assumed clear.
   */
  public int readSynchsafeInt() {
    return readUnsignedByte() << 21
            | readUnsignedByte() << 14
            | readUnsignedByte() << 7
            | readUnsignedByte();
  }

  public int readNonNegativeInt() {
    int readInt = readInt();
    if (readInt >= 0) {
      return readInt;
    }
    throw new IllegalStateException(
            androidx.appcompat.widget.c0_2.a("", "", new StringBuilder(), readInt));
  }

  public long readNonNegativeLong() {
    long readLong = readLong();
    if (readLong >= 0) {
      return readLong;
    }
    throw new IllegalStateException(
            com.applovin.exoplayer2.common.base.e_2.a("", "", new StringBuilder(), readLong));
  }

  /**
   * Decodes one UTF-8 style multi-byte sequence into its code value and advances past it only if
   * every byte is valid.
   */
  public long readUtf8Long() {
    long byte0 = data[position];
    int length = 0;
    // The first clear bit from the top decides how many bytes the character spans.
    for (int bit = 7; bit >= 0; bit--) {
      int mask = 1 << bit;
      if ((mask & byte0) != 0) {
        continue;
      }
      // A clear bit below 6 starts a multi-byte form: only the payload bits below it are kept, and
      // the length is 7 minus that bit. For example, 0xE2 has bit 4 clear, which gives length 3
      // and payload 0x02.
      if (bit < 6) {
        byte0 &= mask - 1;
        length = 7 - bit;
      } else if (bit == 7) {
        length = 1;
      }
      break;
    }
    // Reached when the first clear bit is bit 6, which marks a continuation byte, or when all
    // eight bits are set.
    if (length == 0) {
      throw new NumberFormatException(
          com.applovin.exoplayer2.common.base.e_2.a("", "", new StringBuilder(), byte0));
    }
    // Each following byte must match 10xxxxxx and adds six bits; E2 82 AC gives 0x02, then 0x82,
    // then 0x20AC.
    for (int i = 1; i < length; i++) {
      byte b = data[position + i];
      if ((b & 0xC0) != 0x80) {
        throw new NumberFormatException(
            com.applovin.exoplayer2.common.base.e_2.a("", "", new StringBuilder(), byte0));
      }
      byte0 = (byte0 << 6) | (b & 0x3F);
    }
    // Position moves only after all bytes are checked, so a thrown error leaves it at the lead
    // byte.
    position += length;
    return byte0;
  }

  /**
   * Returns null when no bytes remain. Otherwise it decodes up to the next zero byte or limit and
   * skips the zero if one was found, so text that runs to the limit without a terminator is still
   * returned.
   */
  public String readNullTerminatedString() {
    int remaining = limit - position;
    if (remaining == 0) {
      return null;
    }
    int end = position;
    while (end < limit && data[end] != 0) end++;
    byte[] bytes = data;
    int start = position;
    int sdkInt = MediaUtil.SDK_INT;
    String str = new String(bytes, start, end - start, CharsetConstants.STRING_CHARSET);
    position = end;
    if (end < limit) {
      position = end + 1;
    }
    return str;
  }

  /**
   * Consumes exactly length bytes but drops one trailing zero from the text when the last byte
   * lies within limit and is zero, so "ab\0" with length 3 gives "ab"; zeros earlier in the range
   * stay in the string.
   */
  public String readNullPaddedString(int length) {
    if (length == 0) {
      return "";
    }
    int start = position;
    int lastIndex = (start + length) - 1;
    int stringLength = (lastIndex >= limit || data[lastIndex] != 0) ? length : length - 1;
    byte[] bytes = data;
    int sdkInt = MediaUtil.SDK_INT;
    String str = new String(bytes, start, stringLength, CharsetConstants.STRING_CHARSET);
    position += length;
    return str;
  }

  public ByteReader(int limit) {
    data = new byte[limit];
    this.limit = limit;
  }

  /**
   * Wraps the array without copying and treats all of it as valid.
   */
  public ByteReader(byte[] bytes) {
    data = bytes;
    limit = bytes.length;
  }

  public ByteReader(byte[] bytes, int limit) {
    data = bytes;
    this.limit = limit;
  }

  /**
   * Always advances by length, whatever the length of the decoded string.
   */
  public String readString(int length, Charset charset) {
    String str = new String(data, position, length, charset);
    position += length;
    return str;
  }

  /**
   * First byte is high; FF FE gives -2 because the result is cast to short.
   */
  public short readShort() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    byte b0 = bytes[p0];
    position = p1 + 1;
    return (short) ((bytes[p1] & 255) | ((b0 & 255) << 8));
  }

  public void readBytes(byte[] target, int offset, int length) {
    System.arraycopy(data, position, target, offset, length);
    position += length;
  }

  /**
   * Replaces the buffer without copying and rewinds to zero; limit is not checked against the
   * array length here.
   */
  public void setData(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
    this.position = 0;
  }

  public void setLimit(int limit) {
    Assertions.checkArgument(limit >= 0 && limit <= data.length);
    this.limit = limit;
  }

  public void setPosition(int position) {
    Assertions.checkArgument(position >= 0 && position <= limit);
    this.position = position;
  }

  /**
   * A negative count moves backwards, but the target must still lie within 0..limit.
   */
  public void skipBytes(int count) {
    setPosition(position + count);
  }

  public byte[] getData() {
    return data;
  }

  public int getPosition() {
    return position;
  }

  public int getLimit() {
    return limit;
  }

  /**
   * Bytes 00 00 01 02 give 258.
   */
  public int readInt() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    byte b0 = bytes[p0];
    int p2 = p1 + 1;
    position = p2;
    byte b1 = bytes[p1];
    int p3 = p2 + 1;
    position = p3;
    byte b2 = bytes[p2];
    position = p3 + 1;
    return (bytes[p3] & 255) | ((b0 & 255) << 24) | ((b1 & 255) << 16) | ((b2 & 255) << 8);
  }

  /**
   * Lowest byte first, so 01 02 00 00 gives 0x0201 = 513.
   */
  public int readLittleEndianInt() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    byte b0 = bytes[p0];
    int p2 = p1 + 1;
    position = p2;
    byte b1 = bytes[p1];
    int p3 = p2 + 1;
    position = p3;
    byte b2 = bytes[p2];
    position = p3 + 1;
    return (bytes[p3] & 255) << 24 | ((b0 & 255) | ((b1 & 255) << 8) | ((b2 & 255) << 16));
  }

  /**
   * 34 12 gives 0x1234; the result is always in 0..65535.
   */
  public int readUnsignedShortLittleEndian() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    byte b0 = bytes[p0];
    position = p1 + 1;
    return (bytes[p1] & 255) << 8 | (b0 & 255);
  }

  public int readUnsignedByte() {
    int value = data[position] & 255;
    position++;
    return value;
  }

  public int readUnsignedInt24() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    byte b0 = bytes[p0];
    int p2 = p1 + 1;
    position = p2;
    byte b1 = bytes[p1];
    position = p2 + 1;
    return (bytes[p2] & 255) | ((b0 & 255) << 16) | ((b1 & 255) << 8);
  }

  public int readUnsignedShort() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    byte b0 = bytes[p0];
    position = p1 + 1;
    return (bytes[p1] & 255) | ((b0 & 255) << 8);
  }

  /**
   * Each byte is widened to long and then masked, so sign extension cannot spill into the higher
   * bits.
   */
  public long readLongLittleEndian() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    long b0 = bytes[p0];
    int p2 = p1 + 1;
    position = p2;
    long b1 = bytes[p1];
    int p3 = p2 + 1;
    position = p3;
    long b2 = bytes[p2];
    int p4 = p3 + 1;
    position = p4;
    long b3 = bytes[p3];
    int p5 = p4 + 1;
    position = p5;
    long b4 = bytes[p4];
    int p6 = p5 + 1;
    position = p6;
    long b5 = bytes[p5];
    int p7 = p6 + 1;
    position = p7;
    long b6 = bytes[p6];
    position = p7 + 1;
    return (bytes[p7] & 0xFFL) << 56 | (b0 & 255) | ((b1 & 255) << 8) | ((b2 & 255) << 16) |
    ((b3 & 255) << 24) | ((b4 & 255) << 32) | ((b5 & 255) << 40) | ((b6 & 255) << 48);
  }

  /**
   * Returned as a long so that values above Integer.MAX_VALUE stay positive; FF FF FF FF gives
   * 4294967295.
   */
  public long readUnsignedInt32LittleEndian() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    long b0 = bytes[p0];
    int p2 = p1 + 1;
    position = p2;
    long b1 = bytes[p1];
    int p3 = p2 + 1;
    position = p3;
    long b2 = bytes[p2];
    position = p3 + 1;
    return ((bytes[p3] & 0xFFL) << 24) | (b0 & 255) | ((b1 & 255) << 8) | ((b2 & 255) << 16);
  }

  public long readLong() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    long b0 = bytes[p0];
    int p2 = p1 + 1;
    position = p2;
    long b1 = bytes[p1];
    int p3 = p2 + 1;
    position = p3;
    long b2 = bytes[p2];
    int p4 = p3 + 1;
    position = p4;
    long b3 = bytes[p3];
    int p5 = p4 + 1;
    position = p5;
    long b4 = bytes[p4];
    int p6 = p5 + 1;
    position = p6;
    long b5 = bytes[p5];
    int p7 = p6 + 1;
    position = p7;
    long b6 = bytes[p6];
    position = p7 + 1;
    return (bytes[p7] & 255) | ((b6 & 255) << 8) | ((b0 & 255) << 56) | ((b1 & 255) << 48) |
    ((b2 & 255) << 40) | ((b3 & 255) << 32) | ((b4 & 255) << 24) | ((b5 & 255) << 16);
  }

  /**
   * The high bytes are shifted as longs, so the result stays in 0..4294967295.
   */
  public long readUnsignedInt32() {
    byte[] bytes = data;
    int p0 = position;
    int p1 = p0 + 1;
    position = p1;
    long b0 = bytes[p0];
    int p2 = p1 + 1;
    position = p2;
    long b1 = bytes[p1];
    int p3 = p2 + 1;
    position = p3;
    long b2 = bytes[p2];
    position = p3 + 1;
    return (bytes[p3] & 255) | ((b2 & 255) << 8) | ((b0 & 255) << 24) | ((b1 & 255) << 16);
  }
}
