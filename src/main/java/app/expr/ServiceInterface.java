package app.expr;

public interface ServiceInterface {
  /**
   * Whether flags are enabled.
   *
   * @return True if flags are enabled.
   */
  boolean isEnabled();

  void reset();
}
