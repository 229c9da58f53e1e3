/*
 * Provider that builds one of three objects, chosen by kind, from up to four providers plus a view
 * provider. Kind 0 returns an AnalyticsSession, or null when the session has no preview. Kind 1
 * returns a ListenerRegistration that runs a DeferredLogTask on the secondary executor. Any other
 * kind builds a ContainerAdPresenter. The four-argument constructor always selects that last
 * branch and fixes the clock provider to the shared scheduler.
 */
package app.core2;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewProviderFactory implements Provider3 {
    public final int kind;
    public final Provider2 contextProvider;
    public final Provider2 clockProvider;
    public final Provider2 settingsProvider;
    public final Provider2 networkProvider;
    public final Object viewProvider;
    @Override
    public final Object get() {
        switch (this.kind) {
            default:
            {
                // In this branch contextProvider must yield a ListeningExecutorService rather than
                // a Context, and clockProvider is not read.
                var executor = (ListeningExecutorService) this.contextProvider.get();
                var cache = BackgroundExecutors.primary;
                Preconditions.checkNotNull(cache);
                var context = ((ContextProvider5) this.settingsProvider).getContext();
                var networkService = ((ConfigProvider5) this.networkProvider).get();
                ViewGroup adContainer = ((ContainerViewProvider) this.viewProvider).get();
                return new ContainerAdPresenter(executor, cache, context, networkService, adContainer);
            }
            case 0:
            {
                final var androidApplication = (Context) this.contextProvider.get();
                final var clock = ((ValueSupplier5) this.clockProvider).getValue();
                final var sessionStorage = ((SessionProvider) this.settingsProvider).getSession();
                // A session without a preview yields null, so callers of get() must handle a null
                // result for kind 0.
                if (sessionStorage.preview == null) return null;
                return new AnalyticsSession(androidApplication, clock, sessionStorage.preview, sessionStorage.header.value);
            }
            case 1:
            {
                final var companion = (Context) ((ViewProviderFactory) this).contextProvider.get();
                final var scheduler = ((ValueSupplier5) this.clockProvider).getValue();
                final var observer = ((SessionProvider) this.settingsProvider).getSession();
                final var destination = ((ConfigProvider5) this.networkProvider).get();
                // The log task is registered with the secondary executor, whereas the presenter
                // branch uses the primary one.
                return new ListenerRegistration(new DeferredLogTask(companion, scheduler, observer, destination), BackgroundExecutors.secondary);
            }
        }
    }
    /**
     * Parameters land one field over from their names: the first goes to contextProvider, the
     * second to settingsProvider, the third to networkProvider and the fourth to viewProvider.
     * This matches the casts in the default branch. With kind 2, get() reads the executor from the
     * first argument and the context from the second.
     */
    public ViewProviderFactory(Provider2 networkServiceClientProvider, Provider2 contextProvider, Provider2 settingsProvider, Provider2 viewProvider) {
        SingletonProvider2 clockProvider = SharedDefaults.SCHEDULER;
        kind = 2;
        this.contextProvider = networkServiceClientProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = contextProvider;
        this.networkProvider = settingsProvider;
        this.viewProvider = viewProvider;
    }
    /**
     * Each argument maps to the field of the same name, and type selects the branch in get().
     */
    public ViewProviderFactory(Object viewProvider, Provider2 contextProvider, Provider2 clockProvider, Provider2 settingsProvider, Provider2 networkProvider, int type) {
        kind = type;
        this.viewProvider = viewProvider;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }
}
