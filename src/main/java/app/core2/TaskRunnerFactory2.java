/*
 * Provider that builds a new AdapterInitManager on every get() call from nine injected providers.
 * Most are read through their generic get(). Four are cast to concrete types and read directly:
 * the context provider, the reference holder, the value supplier behind clockProvider, and the set
 * merger inside the set factory. Wiring any of these with another implementation therefore fails
 * with a ClassCastException at get() time. The listening executor comes from the static
 * BackgroundExecutors.cache rather than from a provider. It and the held WeakReference are checked
 * for null before construction. The merged set is wrapped in SetWrapper. The local values are
 * passed in the order the AdapterInitManager constructor takes them.
 */
package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskRunnerFactory2 implements Provider3 {
  public final Provider2 clockProvider;

  public final Provider2 configProvider;

  public final Provider2 contextProvider;

  public final Provider2 executorProvider;

  /**
   * Read as a ReferenceHolder whose holder field supplies the WeakReference.
   */
  public final Provider2 referenceProvider;

  public final Provider2 schedulerProvider;

  public final Provider2 serviceProvider;

  public final Provider2 settingsProvider;

  public final Provider2 setProvider;

  public TaskRunnerFactory2(Provider2 executorProvider, Provider2 contextProvider, Provider2 referenceProvider, Provider2 settingsProvider, Provider2 schedulerProvider, Provider2 configProvider, Provider2 clockProvider, Provider2 setProvider, Provider2 serviceProvider) {
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
    this.referenceProvider = referenceProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.setProvider = setProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    Executor executor = (Executor) this.executorProvider.get();
    Context context = ((ContextProvider5) this.contextProvider).getContext();
    // The WeakReference object itself is passed on, so its referent may already have been cleared
    // by the time it is used.
    WeakReference reference = ((ReferenceHolder) this.referenceProvider).holder.reference;
    CodecUtil.checkNotNull(reference);
    ListeningExecutorService cache = BackgroundExecutors.cache;
    CodecUtil.checkNotNull(cache);
    AdSettings settings = (AdSettings) this.settingsProvider.get();
    ScheduledExecutorService scheduler = (ScheduledExecutorService) this.schedulerProvider.get();
    AdConfig config = (AdConfig) this.configProvider.get();
    AdConfig clock = ((ValueSupplier5) this.clockProvider).getValue();
    // The factory's inner provider is read as a SetMerger, and the merged set it returns is
    // wrapped below.
    Set set = ((SetMerger) ((SetFactory) this.setProvider).provider).get();
    SetWrapper setWrapper = new SetWrapper(set);
    ServiceHandle service = (ServiceHandle) this.serviceProvider.get();
    return new AdapterInitManager(executor, context, reference, cache, settings, scheduler, config, clock, setWrapper, service);
  }
}
