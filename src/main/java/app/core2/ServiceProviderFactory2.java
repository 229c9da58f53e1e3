package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Provider of {@link SourceFactory} or {@link SignalLoader} instances.
 */
public final class ServiceProviderFactory2 implements Provider3 {
    public final int kind;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;

    public ServiceProviderFactory2(
            ValueProvider firstProvider,
            ValueProvider secondProvider,
            ValueProvider thirdProvider,
            ValueProvider fourthProvider,
            int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new SourceFactory(
                        (ScheduledTaskHandler2) firstProvider.get(),
                        (ListeningExecutorService) secondProvider.get(),
                        (ComponentService) ((ModuleProvider) thirdProvider).module.component,
                        ((FactoryConfigProvider) fourthProvider).get());
            default: {
                Context context = ((ContextProvider5) firstProvider).getContext();
                SignalProvider signalProvider = (SignalProvider) secondProvider.get();
                ScheduledExecutorService service = (ScheduledExecutorService) thirdProvider.get();
                TimingSource timingSource = TimingSources.DEFAULT;
                CodecUtil.checkNotNull(timingSource);
                return new SignalLoader(context, signalProvider, service, timingSource);
            }
        }
    }
}
