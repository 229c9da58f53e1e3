package app.expr;

import support.SupportHelper;

public final class EnabledCheck implements Verifier {

  public static final EnabledCheck INSTANCE;

  @Override
  public final boolean isEnabled(int value) {
    return SupportHelper.mapIndex(value) != 0;
  }

  static {
    INSTANCE = new EnabledCheck();
  }
}
