/*
 * Provider that builds a new AdLoadRequestHandler2 on each get call from six injected suppliers.
 * The context, executor, ad loader and renderer factory come from get on their suppliers. The two
 * configs are read through getConfig after casting their suppliers to concrete types. Each handler
 * also gets a new PlaybackState of its own.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory12 implements Provider3 {
  public final Supplier contextProvider;
  public final Supplier configProvider;
  public final Supplier httpProvider;
  public final Supplier executorProvider;
  /**
   * Supplies the AbstractAdLoader2 passed to the handler.
   */
  public final Supplier clockProvider;
  /**
   * Supplies the RendererFactory passed to the handler.
   */
  public final Supplier limitsProvider;

  public ServiceFactory12(
      Supplier contextProvider,
      Supplier configProvider,
      Supplier httpProvider,
      Supplier executorProvider,
      Supplier clockProvider,
      Supplier limitsProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.httpProvider = httpProvider;
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
    this.limitsProvider = limitsProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) this.contextProvider.get();

    // These two suppliers are cast to ValueSupplier5 and ConfigProvider5, so any other supplier
    // type makes get throw ClassCastException.
    AdConfig adConfig = ((ValueSupplier5) this.configProvider).getConfig();

    AdRequestConfig requestConfig =
        ((ConfigProvider5) this.httpProvider).getConfig();

    Executor executor = (Executor) this.executorProvider.get();

    AbstractAdLoader2 adLoader2 = (AbstractAdLoader2) this.clockProvider.get();

    RendererFactory rendererFactory =
        (RendererFactory) this.limitsProvider.get();

    // Created per call, so handlers never share playback state.
    PlaybackState playbackState = new PlaybackState();
    return new AdLoadRequestHandler2(
        context,
        adConfig,
        requestConfig,
        executor,
        adLoader2,
        rendererFactory,
        playbackState);
  }
}
