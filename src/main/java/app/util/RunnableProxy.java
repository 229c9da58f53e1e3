/*
 * Adapts a RunnableTask to Runnable by forwarding run to the task's execute, so the task can be
 * handed to executors that accept Runnable.
 */
package app.util;

import java.util.Objects;

public final class RunnableProxy implements Runnable {
  public final RunnableTask target;

  @Override public final void run() {
    Thread.currentThread();
    Objects.requireNonNull(target);
    target.execute();
  }

  public RunnableProxy(RunnableTask r) {
    this.target = r;
  }
}
