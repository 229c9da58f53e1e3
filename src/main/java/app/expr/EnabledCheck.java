package app.expr;

public final class EnabledCheck implements Verifier {

  public static final EnabledCheck INSTANCE;

  @Override
  public final boolean isEnabled(int value) {
    return EnabledFlagReader.lookup(value) != 0;
  }

  static {
    INSTANCE = new EnabledCheck();
  }
}
