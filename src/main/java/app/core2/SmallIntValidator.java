/*
 * Accepts only 0, 1, 2 and 3; every other integer, including 4 and any negative, is rejected.
 */
package app.core2;

public final class SmallIntValidator implements ValueChecker {
  public static final SmallIntValidator INSTANCE = new SmallIntValidator();

  @Override
  public final boolean isValid(int i) {
    return i == 0 || i == 1 || i == 2 || i == 3;
  }
}
