/*
 * Provider that assembles a new CallbackAdSession on each get call from four injected providers.
 * Component parts and the executor come from their providers' get. The ad callback and the
 * runnable are read directly off the modules of the two concrete provider types it casts to.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class EventTaskFactory implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 eventProvider;
    public final Provider2 runnableProvider;
    public final Provider2 executorProvider;

    public EventTaskFactory(
            Provider2 contextProvider,
            Provider2 eventProvider,
            Provider2 runnableProvider,
            Provider2 executorProvider) {
        this.contextProvider = contextProvider;
        this.eventProvider = eventProvider;
        this.runnableProvider = runnableProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ComponentParts parts = (ComponentParts) contextProvider.get();
        // Casting eventProvider to AdsFactoryProvider means any other Provider2 implementation
        // fails here with ClassCastException, and a null callback fails the check below.
        AdCallback callback = (AdCallback) ((AdsFactoryProvider) eventProvider).module.callback;
        CodecUtil.checkNotNull(callback);
        Runnable runnable = (Runnable) ((SettingsStoreProvider) runnableProvider).module.runnable;
        Executor executor = (Executor) executorProvider.get();
        return new CallbackAdSession(parts, callback, runnable, executor);
    }
}
