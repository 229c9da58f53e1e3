/*
 * Creates a new SourceFactory when kind is 0 and a SignalLoader for any other kind, each time
 * get() runs. The four providers are read differently for each kind. Some are called through get()
 * and the result is cast to the needed type. Others must themselves be specific provider subtypes,
 * so mismatched wiring fails with ClassCastException inside get().
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import app.time.Clock;
import app.time.DefaultClock;

/**
 * Provider of {@link SourceFactory} or {@link SignalLoader} instances.
 */
public final class ServiceProviderFactory2 implements Provider3 {
    public final int kind;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;

    public ServiceProviderFactory2(
            Provider2 firstProvider,
            Provider2 secondProvider,
            Provider2 thirdProvider,
            Provider2 fourthProvider,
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
                // The third provider is never called; its module's component field is read
                // directly. The fourth provider must be a FactoryConfigProvider.
                return new SourceFactory(
                        (ScheduledTaskHandler2) firstProvider.get(),
                        (ListeningExecutorService) secondProvider.get(),
                        (ComponentService) ((ComponentModuleProvider) thirdProvider).module.component,
                        ((FactoryConfigProvider) fourthProvider).get());
            default: {
                // Only three providers are used here and the first must be a ContextProvider5; the
                // clock always comes from DefaultClock.getInstance().
                Context context = ((ContextProvider5) firstProvider).getContext();
                SignalProvider signalProvider = (SignalProvider) secondProvider.get();
                ScheduledExecutorService service = (ScheduledExecutorService) thirdProvider.get();
                Clock timingSource = DefaultClock.getInstance();
                CodecUtil.checkNotNull(timingSource);
                return new SignalLoader(context, signalProvider, service, timingSource);
            }
        }
    }
}
