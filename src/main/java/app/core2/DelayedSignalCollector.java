/*
 * SignalTask of type 44. It runs DelayedSignalCollectorCallable on the executor and maps its
 * result with StringMapper. It bounds that chain by a timeout taken from the flag store and
 * recovers from an Exception through a ResultMapper.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.remote2.AdSdk;

public final class DelayedSignalCollector implements SignalTask {
  public final ScheduledExecutorService scheduler;
  public final Executor executor;
  public final SignalProvider provider;
  public final Context context;

  public DelayedSignalCollector(Context context, SignalProvider provider,
                         ScheduledExecutorService scheduler, Executor executorService) {
    this.context = context;
    this.provider = provider;
    this.scheduler = scheduler;
    this.executor = executorService;
  }

  @Override
  public final int getTaskType() {
    return 44;
  }


  @Override
  public final ListenableFuture buildTask() {
    // Both the callable and the StringMapper step run on the same executor.
    ListenableFuture futureFsgBundleWriter = Futures.transform(
            FutureAdapter.wrap(
                    Futures.submit(new DelayedSignalCollectorCallable(this), this.executor)),
            StringMapper.INSTANCE,
            this.executor);


    // The timeout in milliseconds is read on each buildTask call, so a changed flag applies to the
    // next task built.
    final LongPreference delayParam = ConstantTable.SIGNAL_TIMEOUT_MS;
    // The scheduler is the service that drives the timeout.
    FutureAdapter futureWithTimeoutFsgBundleWriter = (FutureAdapter) Futures.withTimeout(futureFsgBundleWriter,
            (Long)AdSdk.instance.flagStore.get(delayParam),
            TimeUnit.MILLISECONDS, scheduler);

    // ResultMapper(this, 2) turns an Exception failure of the bounded future into a result. It
    // runs through DirectExecutor, with no extra executor hop.
    return Futures.catching(futureWithTimeoutFsgBundleWriter,
            Exception.class, new ResultMapper(this, 2),
            DirectExecutor.INSTANCE);
  }
}
