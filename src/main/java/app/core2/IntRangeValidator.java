/*
 * Accepts only the integers 0 through 4 inclusive; negatives and anything from 5 up are rejected.
 */
package app.core2;

public final class IntRangeValidator implements ValueChecker {
  public static final IntRangeValidator instance = new IntRangeValidator();

  @Override
  public final boolean isValid(int i) {
    return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
  }
}
