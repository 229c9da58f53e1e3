/*
 * Shared verifier that accepts a value whenever SupportHelper.mapIndex maps it to anything but 0.
 */
package app.expr;

import support.SupportHelper;

public final class EnabledCheck implements Verifier {

  public static final EnabledCheck INSTANCE;

  @Override
  public final boolean test(int value) {
    return SupportHelper.mapIndex(value) != 0;
  }

  static {
    INSTANCE = new EnabledCheck();
  }
}
