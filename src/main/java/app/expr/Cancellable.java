/*
 * Contract for a unit of work that runs and reports whether it has finished.
 */
package app.expr;

public interface Cancellable {

  void execute();

  boolean isComplete();
}
