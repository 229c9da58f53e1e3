/*
 * Runnable whose kind picks one of three actions on target: 0 sends a state change built from code
 * 4, 1 finishes a session with result 5, and any other value marks a pending task done.
 */
package app.core2;

public final class DispatchRunnable5 implements Runnable {
  /**
   * Cast to the type that kind selects when run, so a mismatched pair throws ClassCastException.
   */
  public final Object target;
  public final int kind;

  public DispatchRunnable5(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    if (kind == 0) {
      ((AdRequestHandler) target).adConfig.manager.onStateChanged(
          ErrorMapper.create(4, null, null));
    } else if (kind == 1) {
      ((InterstitialSession) target).finishWithResult(5);
    } else {
      ((PendingTask) target).done = true;
    }
  }
}
