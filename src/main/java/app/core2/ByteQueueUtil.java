/*
 * Joins byte-array chunks taken from the front of a queue into a single array of a requested total
 * length.
 */
package app.core2;

import java.util.Arrays;
import java.util.Queue;

public final class ByteQueueUtil {

  public static final int DEFAULT_OFFSET = 0;

  public static byte[] concatChunks(Queue queue, int length) {
    if (queue.isEmpty()) {
      return new byte[0];
    }
    byte[] first = (byte[]) queue.remove();
    byte[] result;
    int read = first.length;
    // A first chunk of exactly the requested length is returned without being copied.
    if (read == length) {
      result = first;
      return result;
    } else {
      result = Arrays.copyOf(first, length);
      int offset;

      // Example: chunks of 3 and 4 bytes with length 5. copyOf fills 3 bytes, read becomes 2, and
      // 2 bytes of the second chunk go to offset 3. The queue must hold enough bytes, or remove
      // throws.
      for(read = length - first.length; read > 0; read -= offset) {
        byte[] next = (byte[]) queue.remove();
        offset = Math.min(read, next.length);
        System.arraycopy(next, 0, result, length - read, offset);
      }

      return result;
    }
  }

  static {
    new ByteQueueUtilHelper();
  }
}
