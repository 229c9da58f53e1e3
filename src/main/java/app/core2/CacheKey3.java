/*
 * Immutable composite key of scope, priority and metadata, whose equals and hashCode use the same
 * three fields so that equal keys hash alike.
 */
package app.core2;

import app.strings.StringTable;

import java.util.Arrays;

public final class CacheKey3 {
  public final CacheScope key;
  public final int priority;
  public final CodecUtil metadata;

  @Override
  public final boolean equals(Object object) {
    if (object instanceof CacheKey3) {

      CacheKey3 value = (CacheKey3) object;

      // The scope is compared by reference, so two distinct CacheScope objects never match;
      // metadata is compared with equals.
      if (key == value.key
        && priority == value.priority
        && metadata.equals(value.metadata)) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public final String toString() {
    Object[] array = {key, priority, metadata};
    // The format pattern comes from the string table and receives the three fields in declaration
    // order.
    String format = String.format(StringTable.decode("", ""), array);
    return format;
  }

  public CacheKey3(CacheScope key, int priority, CodecUtil metadata) {
    this.key = key;
    this.priority = priority;
    this.metadata = metadata;
  }

  @Override
  public final int hashCode() {
    int integer0 = priority;
    int integer1 = metadata.hashCode();
    Object[] array = {key, integer0, integer1};
    int hashCode = Arrays.hashCode(array);
    return hashCode;
  }
}
