/*
 * Keeps three parallel lists of labels, primary keys and secondary keys, ordered by primary key
 * and then by secondary key.
 */
package app.util;

import java.util.ArrayList;

public final class SortedEntryList {
  public final ArrayList labels = new ArrayList<>();
  public final ArrayList secondaryKeys = new ArrayList<>();
  public final ArrayList primaryKeys = new ArrayList<>();

  public final SortedEntryList insertSorted(String label, double primaryKey, double secondaryKey) {
    int i = 0;
    while (i < labels.size()) {
      double pk = (double) primaryKeys.get(i);
      double sk = (double) secondaryKeys.get(i);
      // The scan stops at the first entry that is strictly greater, so an entry with equal keys
      // goes after the existing ones and ties keep insertion order. For example, with keys (1,2)
      // and (2,0), inserting (1,5) gives 1 < 1 false and 5 < 2 false at index 0, then 1 < 2 at
      // index 1, so it lands at index 1.
      if (primaryKey < pk || pk == primaryKey && secondaryKey < sk) {
        break;
      }
      i += 1;
    }
    // All three lists are inserted at the same index, which keeps them aligned; returning this
    // allows chained calls.
    labels.add(i, label);
    primaryKeys.add(i, primaryKey);
    secondaryKeys.add(i, secondaryKey);
    return this;
  }
}
