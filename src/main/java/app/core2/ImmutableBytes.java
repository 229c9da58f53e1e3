/*
 * Holds its own copy of a byte array and compares, hashes and prints it by content, so two
 * instances over equal bytes are equal and share a hash code.
 */
package app.core2;

import java.util.Arrays;

import app.format.StringBuilderHelper;
import app.text.StringTable;
import app.util2.MiscUtils;

/**
 * An immutable copy of a byte array.
 */
public final class ImmutableBytes {
  public final byte[] bytes;

  public static ImmutableBytes wrap(byte[] in) {
    if (in == null) {
      throw new NullPointerException(StringTable.get("", ""));
    }
    return new ImmutableBytes(in, in.length);
  }

  /**
   * Copies the first length bytes of in; a length larger than in.length makes arraycopy throw
   * IndexOutOfBoundsException.
   */
  public ImmutableBytes(byte[] in, int length) {
    this.bytes = new byte[length];
    System.arraycopy(in, 0, bytes, 0, length);
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ImmutableBytes)) {
      return false;
    }

    // Content comparison: wrap of {1, 2} equals another wrap of {1, 2}.
    byte[] otherBytes = ((ImmutableBytes) other).bytes;

    return Arrays.equals(otherBytes, bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    String hex = MiscUtils.toHexString(bytes);
    return StringBuilderHelper.build("", "", new StringBuilder(), hex, "", "");
  }
}
