/*
 * A component that reports readiness and can be reset.
 */
package app.expr;

public interface Resettable {
  boolean isReady();

  void reset();
}
