/*
 * Base executor whose tasks are all wrapped in ListenableFutureTask by overriding newTaskFor.
 * Because AbstractExecutorService.submit returns what newTaskFor builds, the submit variants can
 * cast their results to ListenableFuture. Subclasses still supply execute and the lifecycle
 * methods.
 */
package app.core2;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

public abstract class ListenableExecutor extends AbstractExecutorService
    implements ListeningExecutorService {
  @Override
  public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
    // Executors.callable adapts the runnable so the future yields the given value when it
    // completes.
    return new ListenableFutureTask(Executors.callable(runnable, value));
  }

  @Override
  public final RunnableFuture newTaskFor(Callable callable) {
    return new ListenableFutureTask(callable);
  }

  @Override
  public final Future submit(Runnable task) {
    // The cast holds only because newTaskFor above always builds a ListenableFutureTask.
    return (ListenableFuture) super.submit(task);
  }

  @Override
  public final Future submit(Runnable task, Object result) {
    return (ListenableFuture) super.submit(task, result);
  }

  @Override
  public final Future submit(Callable task) {
    return (ListenableFuture) super.submit(task);
  }

  @Override
  public final ListenableFuture submitTask(Callable callable) {
    return (ListenableFuture) super.submit(callable);
  }

  public final ListenableFuture submitListenable(Runnable runnable) {
    return (ListenableFuture) super.submit(runnable);
  }
}
