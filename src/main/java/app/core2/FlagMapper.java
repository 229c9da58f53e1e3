/*
 * Accepts exactly 0, 1, 2 and 4; the intermediate values 1, 2, 3 and 5 are only compared with
 * zero.
 */
package app.core2;

public final class FlagMapper implements ValueChecker {
  public static final FlagMapper INSTANCE = new FlagMapper();

  @Override
  public final boolean isValid(int i) {
    int v;
    if (i == 0) {
      v = 1;
    } else {
      if (i == 1) {
        v = 2;
      } else {
        // Any other input, such as 3 or -1, maps to 0 and is rejected.
        v = (i != 2 ? i == 4 ? 5 : 0 : 3);
      }
    }
    return v != 0;
  }
}
