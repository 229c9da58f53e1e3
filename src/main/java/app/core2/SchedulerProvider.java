package app.core2;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements Supplier2 {
    public final InstanceProvider readinessCheckerProvider;
    public final InstanceProvider adRequesterProvider;
    public final InstanceProvider scheduledExecutorServiceProvider;

    public SchedulerProvider(InstanceProvider readinessCheckerProvider, InstanceProvider adRequesterProvider,
        InstanceProvider scheduledExecutorServiceProvider) {
        this.readinessCheckerProvider = readinessCheckerProvider;
        this.adRequesterProvider = adRequesterProvider;
        this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    }

    @Override
    public final Object create() {
        ConfigSource configSource = (ConfigSource) readinessCheckerProvider.get();
        AdSession session = ((SessionProvider) adRequesterProvider).getSession();
        ScheduledExecutorService service = (ScheduledExecutorService) scheduledExecutorServiceProvider.get();
        ListeningExecutorService executor = BackgroundExecutors.cache;
        CodecUtil.checkNotNull(executor);
        return new AdTimeoutHandler(configSource, session, service, executor);
    }
}
