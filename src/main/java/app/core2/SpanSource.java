/*
 * Declares a single method that fetches a list for the given key.
 */
package app.core2;

import java.util.List;

public interface SpanSource {
  List fetchList(int i, TrackFormatKey key, int[] values);
}
