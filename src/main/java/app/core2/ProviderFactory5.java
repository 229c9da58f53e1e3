/*
 * Supplies a new TaskFactory on each get, built from the shared background executor cache and five
 * injected suppliers. The constructor's parameter order differs from TaskFactory's argument order,
 * so wiring goes by name. settingsProvider is not called through get; it is cast and asked for its
 * config directly.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory5 implements Provider3 {

  public final Supplier appIdProvider;
  public final Supplier settingsProvider;
  public final Supplier executorProvider;
  public final Supplier clockProvider;
  public final Supplier contextProvider;

  public ProviderFactory5(
      Supplier executorProvider,
      Supplier appIdProvider,
      Supplier contextProvider,
      Supplier settingsProvider,
      Supplier clockProvider) {
    this.executorProvider = executorProvider;
    this.appIdProvider = appIdProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final Object get() {
    ListeningExecutorService executor = BackgroundExecutors.cache;
    CodecUtil.checkNotNull(executor);
    return new TaskFactory(
        executor,
        (ScheduledExecutorService) executorProvider.get(),
        (String) appIdProvider.get(),
        (Context) contextProvider.get(),
        ((ConfigProvider5) settingsProvider).getConfig(),
        (AdsRuntime) clockProvider.get());
  }
}
