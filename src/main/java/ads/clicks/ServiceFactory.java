/*
 * Provider whose get builds one of four objects chosen by kind, using up to three suppliers whose
 * roles differ per kind. Kind 0 chains a SignalsFunction after a config future and adds a
 * flag-driven timeout. Kind 1 assembles a ResultCollector, and kind 2 picks one of two component
 * factories by request format. The default submits a SignalsTask to the background executor and
 * returns its future.
 */
package ads.clicks;

import android.content.Context;

import app.remote2.AdSdk;
import app.core2.ListeningExecutorService;
import app.core2.BackgroundExecutors;
import app.core2.SingleFutureChain;
import app.base.Preconditions;
import ads.internal.ClickEventFunction;
import ads.internal.ClickEventFunctionProvider;
import app.core2.ComponentFactory4;
import app.core2.ConfigKeys;
import ads.internal.ConfigKeys2;
import ads.internal.ConfigWrapper;
import ads.internal.ConfigWrapperProvider;
import ads.internal.ContentCache;
import app.core2.ContextProvider5;
import app.core2.DeepLinkHandler;
import app.core2.ExecutorProvider2;
import app.core2.ListenableFuture;
import app.core2.FutureCombiner;
import app.core2.ScheduledTaskHandler2;
import app.core2.IntPreference;
import app.core2.ListenableExecutor;
import app.core2.Provider3;
import ads.internal.RequestInfo;
import ads.internal.RequestModule;
import ads.internal.ResultCollector;
import ads.internal.SignalsTask;
import app.core2.Supplier;
import ads.internal.SignalRequestSupplier;

import java.util.concurrent.TimeUnit;

public final class ServiceFactory implements Provider3 {
  public final int kind;
  public final Supplier first;
  public final Supplier second;
  public final Supplier third;

  public ServiceFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, int i) {
    this.kind = i;
    this.first = supplier;
    this.second = supplier2;
    this.third = supplier3;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        {
          // For kind 0, first yields the scheduler, second must itself be the SignalsModule, and
          // third the ConfigWrapperProvider; only first is called through get.
          FutureCombiner futureCombiner = (ScheduledTaskHandler2) first.get();
          SignalsModule signalsModule = (SignalsModule) second;
          ListeningExecutorService backgroundExecutor = BackgroundExecutors.backgroundExecutor;
          Preconditions.checkNotNull(backgroundExecutor);
          ClickEventFunction clickEventFunction =
              ((ClickEventFunctionProvider) signalsModule.loaderProvider).get();
          SignalsFunction signalsFunction =
              new SignalsFunction(backgroundExecutor, clickEventFunction);
          ConfigWrapper configWrapper = ((ConfigWrapperProvider) third).get();
          // The signals step runs only after the config future completes, as the asynchronous
          // continuation of a chain keyed by ConfigKeys2.signalsTask.
          SingleFutureChain chainedExecutor =
              futureCombiner
                  .createSingleChain(ConfigKeys2.signalsTask, configWrapper.getFuture())
                  .thenAsync(signalsFunction);
          IntPreference intPreference = ConfigKeys.signalsTimeoutSeconds;
          // The timeout is read from the signalsTimeoutSeconds flag on each get call, so a flag
          // change affects only chains built afterward; SignalsFunction applies the same flag
          // again to its own load.
          long timeout = ((Integer) AdSdk.instance.flags.get(intPreference)).intValue();
          TimeUnit unit = TimeUnit.SECONDS;
          return chainedExecutor.withTimeout(timeout).build();
        }
      case 1:
        {
          // Kind 1 needs first to be a RequestModule, while second and third are read through get.
          RequestInfo requestInfo = ((RequestModule) first).provide();
          ContentCache contentCache = (ContentCache) second.get();
          ExecutorProvider2 executorProvider = (ExecutorProvider2) third.get();
          return new ResultCollector(requestInfo, contentCache, executorProvider);
        }
      case 2:
        {
          Supplier supplier = first;
          Supplier supplier2 = second;
          // The format kind is shifted down by one: kind 1 gives ordinal 0 and selects first,
          // while kind 2 gives ordinal 1 and selects second; kind 0 throws a NullPointerException.
          int formatKind = ((SignalRequestSupplier) third).get().format.kind;
          int ordinal = formatKind - 1;
          if (formatKind == 0) {
            throw null;
          }
          return ordinal != 0
              ? ((ComponentFactory4) supplier2).get()
              : ((ComponentFactory4) supplier).get();
        }
      default:
        {
          DeepLinkHandler deepLinkHandler = (DeepLinkHandler) first.get();
          Context context = ((ContextProvider5) second).getContext();
          ListeningExecutorService executor = BackgroundExecutors.backgroundExecutor;
          Preconditions.checkNotNull(executor);
          // Each default call submits a new task, so repeated get calls start separate signal
          // collections instead of sharing one future.
          ListenableFuture future = executor.submitTask(new SignalsTask(deepLinkHandler, context));
          Preconditions.checkNotNull(future);
          return future;
        }
    }
  }
}
