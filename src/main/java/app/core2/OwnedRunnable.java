/*
 * Wraps an AbstractTask as a Runnable that can record an owning thread through
 * AbstractOwnableSynchronizer. run does nothing, and toString delegates to the wrapped task.
 */
package app.core2;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
  public final AbstractTask task;

  public OwnedRunnable(AbstractTask task) {
    this.task = task;
  }

  /**
   * Static helper that lets other classes set the owner through the protected
   * setExclusiveOwnerThread.
   */
  public static void setOwner(OwnedRunnable runnable, Thread thread) {
    runnable.setExclusiveOwnerThread(thread);
  }

  @Override
  public final void run() {
  }

  @Override
  public final String toString() {
    return this.task.toString();
  }
}
