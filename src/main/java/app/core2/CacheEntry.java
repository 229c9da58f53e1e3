/*
 * Holds a value together with its own copy of a byte array, plus flags, a schema, a size and a
 * parent Logger4.
 */
package app.core2;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class CacheEntry {
  public final Object value;
  public final byte[] bytes;
  public final int flags;
  public final Schema schema;
  public final int size;
  public final Logger4 parent;

  public CacheEntry(Object value, byte[] bytes, int flags , Schema schema , int size ,Logger4 parent) {
    this.value = value;
    // Copying keeps later changes to the caller's array out of this entry; a null array throws
    // here when its length is read.
    this.bytes = Arrays.copyOf(bytes, bytes.length);
    this.flags = flags;
    this.schema = schema;
    this.size = size;
    this.parent = parent;
  }


  @Nullable
  public final byte[] getBytes() {
    byte[] bytes = this.bytes;
    if (bytes == null) return null;
    // Returns a fresh copy, so callers cannot change the stored bytes.
    return Arrays.copyOf(bytes, bytes.length);
  }
}
