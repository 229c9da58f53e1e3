/*
 * Read-only view of four boolean flags, plus a reset hook.
 */
package app.expr;

/**
 * Application's flag configuration.
 */
public interface FlagSource {
  boolean isEnabled();

  boolean isActive();

  boolean isReady();

  boolean isLogged();

  void reset();
}
