/*
 * Signal task of type 50 that resolves to null immediately when it is disabled, or when flag W5 is
 * on and the task is cached. Otherwise it maps an immediate null through StringWrapMapper on the
 * executor, bounds that with a timeout in milliseconds taken from TimeoutHolder.TIMEOUT_FLAG on
 * the scheduler, and passes any Exception, including a timeout, to FallbackMapper.
 */
package app.core2;

import app.remote2.SdkServices;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedRequestTask implements SignalTask {
  public final SignalProvider source;
  public final boolean enabled;
  public final boolean cached;
  public final ListeningExecutorService executor;
  public final ScheduledExecutorService scheduler;

  @Override
  public final ListenableFuture buildTask() {
    BooleanFlag flag = ConstantTable.W5;
    // The flag check comes before the enabled check, so with the flag on a cached task returns
    // null even when enabled.
    if ((Boolean) SdkServices.AdSdk.INSTANCE.flags.get(flag) && cached) {
      return Futures.immediateFuture(null);
    }
    if (!enabled) {
      return Futures.immediateFuture(null);
    }
    // The executor runs both the mapping and the fallback, while the scheduler only enforces the
    // timeout.
    return Futures.catching(Futures.withTimeout(Futures.transform(Futures.immediateFuture(null), StringWrapMapper.INSTANCE, executor), (Long) TimeoutHolder.TIMEOUT_FLAG.resolve(), TimeUnit.MILLISECONDS, scheduler), Exception.class, new FallbackMapper(this, 1), executor);
  }

  @Override
  public final int getTaskType() {
    return 50;
  }

  public TimedRequestTask(SignalProvider source, boolean enabled, boolean cached, ListeningExecutorService executor, ScheduledExecutorService scheduler) {
    this.source = source;
    this.enabled = enabled;
    this.cached = cached;
    this.executor = executor;
    this.scheduler = scheduler;
  }
}
