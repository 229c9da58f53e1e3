/*
 * Orders byte arrays by length only, shorter first; equal lengths compare equal whatever the
 * content.
 */
package app.core2;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator {
  @Override
  public final int compare(Object paramObject1, Object paramObject2) {
    byte[] bytes1 = (byte[]) paramObject1;
    byte[] bytes2 = (byte[]) paramObject2;
    return bytes1.length - bytes2.length;
  }
}
