/*
 * Abstract unit of work. toFuture submits the task's own RunnableProxy to BackgroundExecutors,
 * which then calls execute, and returns the resulting ListenableFuture.
 */
package app.util;

import app.core2.BackgroundExecutors;
import app.core2.ListenableFuture;

public abstract class RunnableTask {
  public final RunnableProxy runner;

  public abstract void execute();

  public ListenableFuture toFuture() {
    return (ListenableFuture) BackgroundExecutors.INSTANCE.submit(runner);
  }

  public RunnableTask() {
    // The proxy receives this during construction, before subclass fields are set. That is fine
    // only because it calls execute later, when run is invoked.
    this.runner = new RunnableProxy(this);
  }
}
