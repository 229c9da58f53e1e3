/*
 * Wires a small dependency graph for one ad context. The context, ad size and string are wrapped
 * as non-null values. The runtime's app, alarm, session, analytics and timer providers are
 * combined into memoized task-runner and service providers. Order in the constructor matters,
 * because each factory receives wrappers built before it.
 */
package app.core2;

import android.content.Context;

import app.remote2.AdSize;

public final class ServiceGraph {
    public final WrappedValue configHolder;
    public final WrappedValue settingsHolder;
    public final WrappedValue contextHolder;
    public final Supplier appProviderWrapper;
    public final Supplier alarmProviderWrapper;
    public final Supplier taskRunnerProvider;
    public final Supplier serviceProvider;

    public ServiceGraph(final AdsRuntimeConfig runtimeConfig, final Context context, final String s, final AdSize adSize) {
        super();
        final Provider3 of = WrappedValue.ofNonNull(context);
        this.contextHolder = (WrappedValue)of;
        final Provider3 of2 = WrappedValue.ofNonNull(adSize);
        this.settingsHolder = (WrappedValue)of2;
        final Provider3 of3 = WrappedValue.ofNonNull(s);
        this.configHolder = (WrappedValue)of3;
        final Supplier appProvider = runtimeConfig.appProvider;
        // Wrapped once here, so the task-runner and service factories share these wrappers instead
        // of each wrapping the raw provider.
        this.appProviderWrapper = Providers.memoize(new ProviderWrapper1(appProvider, 1));
        final Supplier alarmProvider = runtimeConfig.alarmProvider;
        this.alarmProviderWrapper = Providers.memoize(new ProviderWrapper1(alarmProvider, 1));
        final Supplier sessionProvider = runtimeConfig.sessionProvider;
        final WrappedValue analyticsConfig = runtimeConfig.analyticsConfig;
        this.taskRunnerProvider = Providers.memoize(new TaskRunnerFactory(of, sessionProvider, analyticsConfig, this.appProviderWrapper, this.alarmProviderWrapper));
        final AnalyticsModule timerProvider = runtimeConfig.timerProvider;
        // Built last because it takes the task-runner provider and both wrappers above; moving it
        // earlier would pass null fields.
        this.serviceProvider = Providers.memoize(new ServiceProviderFactory(of, of2, of3, this.taskRunnerProvider, this.appProviderWrapper, this.alarmProviderWrapper, timerProvider));
    }
}
