/*
 * Orders Metrics objects by ascending width through one shared instance.
 */
package app.core2;

import java.util.Comparator;

public final class ValueComparator implements Comparator<Object> {
  public static final ValueComparator INSTANCE = new ValueComparator();

  @Override
  public int compare(Object left, Object right) {
    Metrics leftValue = (Metrics) left;
    Metrics rightValue = (Metrics) right;
    // The result is the difference of the widths, so widths 320 and 640 give -320; arguments that
    // are not Metrics fail with ClassCastException.
    return leftValue.width - rightValue.width;
  }
}
