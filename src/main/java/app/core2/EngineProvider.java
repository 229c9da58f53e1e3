/*
 * Assembles an EngineComponents bundle from ten injected suppliers plus a static executor. Each
 * get() call pulls every supplier once, in the fixed order below, so any side effects of those
 * suppliers happen in that order. The context supplier must be a ContextProvider5, because it is
 * read through getContext() rather than get().
 */
package app.core2;

import android.content.Context;

import app.common.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class EngineProvider implements Provider3 {
    public final Supplier contextSupplier;
    public final Supplier taskHandlerSupplier;
    public final Supplier eventQueueSupplier;
    public final Supplier dispatcherSupplier;
    public final Supplier urlBuilderSupplier;
    public final Supplier frameSenderSupplier;
    public final Supplier loaderFactorySupplier;
    public final Supplier baseConfig;
    public final Supplier executorSupplier;
    public final Supplier trackerSupplier;
    public final Supplier adFormatSupplier;

    public EngineProvider(Supplier contextSupplier, Supplier taskHandlerSupplier, Supplier eventQueueSupplier, Supplier dispatcherSupplier, Supplier urlBuilderSupplier, Supplier frameSenderSupplier, Supplier loaderFactorySupplier, Supplier executorSupplier, Supplier trackerSupplier, Supplier adFormatSupplier) {
        // baseConfig ignores the constructor's arguments and is always set to
        // Preconditions.fallbackProvider, so callers cannot change it through this constructor.
        SingletonProvider baseConfig = Preconditions.fallbackProvider;
        this.contextSupplier = contextSupplier;
        this.taskHandlerSupplier = taskHandlerSupplier;
        this.eventQueueSupplier = eventQueueSupplier;
        this.dispatcherSupplier = dispatcherSupplier;
        this.urlBuilderSupplier = urlBuilderSupplier;
        this.frameSenderSupplier = frameSenderSupplier;
        this.loaderFactorySupplier = loaderFactorySupplier;
        this.baseConfig = baseConfig;
        this.executorSupplier = executorSupplier;
        this.trackerSupplier = trackerSupplier;
        this.adFormatSupplier = adFormatSupplier;
    }

    @Override
    public final EngineComponents get() {
        // Casting to ContextProvider5 means any other Supplier implementation passed as
        // contextSupplier fails here with ClassCastException.
        Context context = ((ContextProvider5) this.contextSupplier).getContext();
        ScheduledTaskHandler2 taskHandler = (ScheduledTaskHandler2) this.taskHandlerSupplier.get();
        EventQueue eventQueue = (EventQueue) this.eventQueueSupplier.get();
        EventDispatcher2 dispatcher = (EventDispatcher2) this.dispatcherSupplier.get();
        UrlBuilder urlBuilder = (UrlBuilder) this.urlBuilderSupplier.get();
        FrameSender frameSender = (FrameSender) this.frameSenderSupplier.get();
        LoaderFactory loaderFactory = (LoaderFactory) this.loaderFactorySupplier.get();
        // This executor is not injected; it is read from the static BackgroundExecutors.cache on
        // every call and passed through CodecUtil.checkNotNull before use.
        ListeningExecutorService cache = BackgroundExecutors.cache;
        CodecUtil.checkNotNull(cache);
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorSupplier.get();
        StreamTracker tracker = (StreamTracker) this.trackerSupplier.get();
        AdFormat adFormat = (AdFormat) this.adFormatSupplier.get();
        // Argument order must match EngineComponents' constructor; the static cache executor sits
        // between the loader factory and the scheduled service.
        return new EngineComponents(context, taskHandler, eventQueue, dispatcher, urlBuilder, frameSender, loaderFactory, cache, service, tracker, adFormat);
    }
}
