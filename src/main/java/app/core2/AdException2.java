/*
 * Checked exception that carries either a message or a causing throwable.
 */
package app.core2;

public final class AdException2 extends Exception {
  public AdException2(String message) {
    super(message);
  }

  public AdException2(Throwable t) {
    super(t);
  }
}
