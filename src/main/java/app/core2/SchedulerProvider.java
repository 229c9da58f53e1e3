/*
 * Supplier2 that builds a new AdTimeoutHandler on every get. The handler takes values from three
 * injected providers and the shared BackgroundExecutors cache executor, which is checked non-null
 * first.
 */
package app.core2;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements Supplier2 {
    public final Provider2 readinessCheckerProvider;
    public final Provider2 adRequesterProvider;
    public final Provider2 scheduledExecutorServiceProvider;

    public SchedulerProvider(Provider2 readinessCheckerProvider, Provider2 adRequesterProvider,
        Provider2 scheduledExecutorServiceProvider) {
        this.readinessCheckerProvider = readinessCheckerProvider;
        this.adRequesterProvider = adRequesterProvider;
        this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    }

    @Override
    public final Object get() {
        ads.webview.AdEventListener configSource = (ads.webview.AdEventListener) readinessCheckerProvider.get();
        // adRequesterProvider is cast to SessionProvider and asked for its session instead of
        // being called with get, so the object passed in must implement both interfaces.
        RemoteConfig2 session = ((SessionProvider) adRequesterProvider).getSession();
        ScheduledExecutorService service = (ScheduledExecutorService) scheduledExecutorServiceProvider.get();
        ListeningExecutorService executor = BackgroundExecutors.cache;
        CodecUtil.checkNotNull(executor);
        return new AdTimeoutHandler(configSource, session, service, executor);
    }
}
