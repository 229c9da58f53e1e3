/*
 * Builds a new ClickUrlHandler on every get call, pulling each collaborator from one of eight
 * injected suppliers. The suppliers are stored in constructor order and read in that same order.
 * The background executor is the exception: it comes from the static BackgroundExecutors field.
 * The context and config suppliers are not asked through get but are cast to ContextProvider5 and
 * AdConfigProvider and called directly.
 */
package ads.clicks;

import android.content.Context;

import app.core2.AdConfig;
import app.core2.AdConfigProvider;
import app.core2.AdsRuntime;
import app.core2.ListeningExecutorService;
import app.core2.BackgroundExecutors;
import app.base.Preconditions;
import app.core2.ContextProvider5;
import app.core2.DeepLinkHandler;
import app.core2.EventDispatcher3;
import app.core2.FrameSender;
import app.core2.ObjectPool;
import app.core2.Provider3;
import app.core2.Supplier;

import java.util.concurrent.ScheduledExecutorService;

public final class ClickSignalsFactory implements Provider3 {
  public final Supplier runtimeSupplier;
  public final Supplier contextSupplier;
  public final Supplier handlerSupplier;
  public final Supplier poolSupplier;
  public final Supplier executorSupplier;
  public final Supplier trackerSupplier;
  public final Supplier senderSupplier;
  public final Supplier configSupplier;

  /**
   * Argument order matters: runtime, context, deep-link handler, object pool, scheduled executor,
   * event tracker, frame sender, then ad config; a supplier in the wrong position fails its cast
   * in get.
   */
  public ClickSignalsFactory(
      Supplier supplier,
      Supplier supplier2,
      Supplier supplier3,
      Supplier supplier4,
      Supplier supplier5,
      Supplier supplier6,
      Supplier supplier7,
      Supplier supplier8) {
    this.runtimeSupplier = supplier;
    this.contextSupplier = supplier2;
    this.handlerSupplier = supplier3;
    this.poolSupplier = supplier4;
    this.executorSupplier = supplier5;
    this.trackerSupplier = supplier6;
    this.senderSupplier = supplier7;
    this.configSupplier = supplier8;
  }

  @Override
  public final Object get() {
    AdsRuntime adsRuntime = (AdsRuntime) runtimeSupplier.get();
    // contextSupplier must really be a ContextProvider5, and configSupplier an AdConfigProvider,
    // because both are cast directly instead of being called through get.
    Context context = ((ContextProvider5) contextSupplier).getContext();
    DeepLinkHandler deepLinkHandler = (DeepLinkHandler) handlerSupplier.get();
    ObjectPool objectPool = (ObjectPool) poolSupplier.get();
    ListeningExecutorService backgroundExecutor = BackgroundExecutors.backgroundExecutor;
    // Guards against a missing shared background executor before the remaining suppliers are
    // called.
    Preconditions.checkNotNull(backgroundExecutor);
    ScheduledExecutorService scheduledExecutorService =
        (ScheduledExecutorService) executorSupplier.get();
    EventDispatcher3 eventTracker = (EventDispatcher3) trackerSupplier.get();
    FrameSender frameSender = (FrameSender) senderSupplier.get();
    AdConfig adConfig = ((AdConfigProvider) configSupplier).provide();
    // Nothing is cached, so each call returns a distinct handler; collaborators are shared only if
    // the suppliers themselves return the same instances.
    return new ClickUrlHandler(
        adsRuntime,
        context,
        deepLinkHandler,
        objectPool,
        backgroundExecutor,
        scheduledExecutorService,
        eventTracker,
        frameSender,
        adConfig);
  }
}
