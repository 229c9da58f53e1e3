/*
 * Provider whose kind field chooses what get builds: kind 0 makes a TouchEventSource from a
 * context and a scheduler, and any other value makes a TaskDelegate from the default background
 * executor and three values read from typed suppliers. Several suppliers are cast to specific
 * provider types rather than called through get, so each must have the type its branch expects.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory8 implements Provider3 {
  public final Supplier contextSupplier;
  public final Supplier executorSupplier;
  public final Supplier thirdSupplier;
  public final Supplier fourthSupplier;
  public final int kind;

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        // contextSupplier is cast rather than called through get, so it must implement
        // ContextProvider5.
        Context context = ((ContextProvider5) contextSupplier).getContext();
        ScheduledExecutorService scheduler = (ScheduledExecutorService) executorSupplier.get();
        AdFormat shared = (AdFormat) fourthSupplier.get();
        return new TouchEventSource(context, scheduler);
      }
      default: {
        ListeningExecutorService executor = BackgroundExecutors.DEFAULT;
        CodecUtil.checkNotNull(executor);
        // In this branch executorSupplier supplies the request config, not an executor, and is
        // cast to ConfigProvider5.
        AdRequestConfig config = ((ConfigProvider5) executorSupplier).get();
        AdConfig shared = ((ValueSupplier5) thirdSupplier).getConfig();
        SessionState sdkMode = ((SessionStateAdapter) fourthSupplier).get();
        return new TaskDelegate(executor, config, shared, sdkMode);
      }
    }
  }

  public ServiceFactory8(Supplier contextSupplier, Supplier executorSupplier, Supplier thirdSupplier, Supplier fourthSupplier, int kind) {
    this.kind = kind;
    this.contextSupplier = contextSupplier;
    this.executorSupplier = executorSupplier;
    this.thirdSupplier = thirdSupplier;
    this.fourthSupplier = fourthSupplier;
  }
}
