/*
 * A comparison step whose own sign is 0; each compare method returns the shared LESS, GREATER or
 * EQUAL instance for the result of its comparison.
 */
package app.core2;

import java.util.Comparator;

public final class CompareResult extends ComparisonBase {
  @Override
  public final ComparisonBase compareBooleans(boolean z, boolean z2) {
    return ofSign(Boolean.compare(z, z2));
  }

  @Override
  public final ComparisonBase compareInts(int i, int i2) {
    return ofSign(Integer.compare(i, i2));
  }

  @Override
  public final ComparisonBase compareEqual() {
    return ofSign(0);
  }

  @Override
  public final int getSign() {
    return 0;
  }

  @Override
  public final ComparisonBase compareWith(
          Object obj,
          Object obj2,
          Comparator comparator
  ) {
    return ofSign(comparator.compare(obj, obj2));
  }

  /**
   * Only the sign of the int counts: -7 gives LESS, 0 gives EQUAL and 42 gives GREATER.
   */
  public static ComparisonBase ofSign(int i) {
    return i < 0 ? ComparisonBase.LESS : i > 0 ? ComparisonBase.GREATER : ComparisonBase.EQUAL;
  }
}
