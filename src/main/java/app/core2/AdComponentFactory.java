/*
 * Builds a new ConfigAssetLoader on each get() call from the providers stored at construction.
 * Most collaborators come from Provider2.get() and are cast to the type the loader expects. The ad
 * config and request config are read through typed methods on the provider objects themselves. The
 * RequestPair comes from a static factory, and the executor is the shared BackgroundExecutors
 * cache. The constructor takes fifteen providers; the queue provider is not a parameter and is
 * fixed to ProviderDefaults.BACKGROUND.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import ads.webview.RequestPair;
import app.inject.ProviderDefaults;

public final class AdComponentFactory implements Provider3 {

  public final Provider2 contextProvider;
  public final Provider2 bitmapProvider;
  public final Provider2 deepLinkProvider;
  public final Provider2 adConfigProvider;
  public final Provider2 errorSinkProvider;
  public final Provider2 fileLoggerProvider;
  public final Provider2 queueProvider;
  public final Provider2 configProvider;
  public final Provider2 loaderProvider;
  public final Provider2 rendererProvider;
  public final Provider2 schedulerProvider;
  public final Provider2 loggerProvider;
  public final Provider2 resultProvider;
  public final Provider2 frameProvider;
  public final Provider2 defaultProvider;
  public final Provider2 errorProvider;

  public AdComponentFactory(Provider2 contextProvider, Provider2 bitmapProvider, Provider2 deepLinkProvider, Provider2 adConfigProvider, Provider2 errorSinkProvider, Provider2 fileLoggerProvider, Provider2 configProvider, Provider2 loaderProvider, Provider2 rendererProvider, Provider2 schedulerProvider, Provider2 loggerProvider, Provider2 resultProvider, Provider2 frameProvider, Provider2 defaultProvider, Provider2 errorProvider) {
    // The queue provider is not injected, so it cannot be replaced through the constructor.
    SingletonProvider eventQueue = ProviderDefaults.BACKGROUND;
    this.contextProvider = contextProvider;
    this.bitmapProvider = bitmapProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.adConfigProvider = adConfigProvider;
    this.errorSinkProvider = errorSinkProvider;
    this.fileLoggerProvider = fileLoggerProvider;
    this.queueProvider = eventQueue;
    this.configProvider = configProvider;
    this.loaderProvider = loaderProvider;
    this.rendererProvider = rendererProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
    this.resultProvider = resultProvider;
    this.frameProvider = frameProvider;
    this.defaultProvider = defaultProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public final ConfigAssetLoader get() {
    Context context = (Context) contextProvider.get();
    BitmapDecoder2 bitmapDecoder = (BitmapDecoder2) bitmapProvider.get();
    DeepLinkHandler deepLinkHandler = (DeepLinkHandler) deepLinkProvider.get();
    // This cast and the one for configProvider apply to the provider object itself, not to its
    // get() result. Any other Provider2 implementation therefore fails here with
    // ClassCastException.
    AdConfig adConfig = ((AdConfigProvider) adConfigProvider).provide();
    RequestPair requestPair = RequestPair.create();
    FileLogger fileLogger = (FileLogger) fileLoggerProvider.get();
    ListeningExecutorService cache = BackgroundExecutors.cache;
    // The shared background executor is checked before it is handed to the loader.
    CodecUtil.checkNotNull(cache);
    AdRequestConfig config = ((ConfigProvider5) configProvider).getConfig();
    AdInitializer initializer = (AdInitializer) loaderProvider.get();
    RendererFactory renderer = (RendererFactory) rendererProvider.get();
    ScheduledExecutorService scheduler = (ScheduledExecutorService) schedulerProvider.get();
    Logger3 logger = (Logger3) loggerProvider.get();
    ResultHandler2 resultHandler = (ResultHandler2) resultProvider.get();
    FrameSender frameSender = (FrameSender) frameProvider.get();
    EventQueue signals = (EventQueue) defaultProvider.get();
    ErrorReporter errorReporter = (ErrorReporter) errorProvider.get();
    // Arguments are positional and must follow the ConfigAssetLoader constructor's order; keep
    // this call aligned when either side changes.
    return new ConfigAssetLoader(context, bitmapDecoder, deepLinkHandler, adConfig, requestPair, fileLogger, cache, config, initializer, renderer, scheduler, logger, resultHandler, frameSender, signals, errorReporter);
  }
}
