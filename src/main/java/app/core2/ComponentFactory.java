/*
 * Supplies a new ServiceComponent on every get() call by pulling one object from each of seventeen
 * injected providers and passing them to the component's constructor in a fixed positional order,
 * each cast to the type that position requires. The constructor stores the providers once and
 * never replaces them, so the factory holds no other state. Whether components share dependencies
 * depends on what each provider returns.
 */
package app.core2;

import app.util.SettingsStore;
import java.util.concurrent.Executor;

import ads.webview.ClickReporter;

public final class ComponentFactory implements Supplier2 {
    public final Provider2 loggerProvider;

    public final Provider2 pluginProvider;

    public final Provider2 eventProvider;
    public final Provider2 schedulerProvider;

    public final Provider2 dataProvider;
    public final Provider2 taskProvider;

    public final Provider2 executorProvider;

    public final Provider2 cacheProvider;

    public final Provider2 resourceProvider;
    public final Provider2 timerProvider;
    public final Provider2 storageProvider;

    public final Provider2 settingsProvider;
    public final Provider2 httpProvider;
    public final Provider2 networkProvider;
    public final Provider2 sessionProvider;
    public final Provider2 clockProvider;

    public final Provider2 authProvider;

    /**
     * Parameters arrive in the same order in which get() passes provider results to
     * ServiceComponent. Only these assignments match names to fields, so swapping two arguments at
     * a call site silently wires the wrong dependency.
     */
    public ComponentFactory(Provider2 dataProvider, Provider2 networkProvider, Provider2 storageProvider, Provider2 schedulerProvider, Provider2 clockProvider, Provider2 executorProvider, Provider2 loggerProvider, Provider2 httpProvider, Provider2 sessionProvider, Provider2 authProvider, Provider2 cacheProvider, Provider2 eventProvider, Provider2 taskProvider, Provider2 timerProvider, Provider2 settingsProvider, Provider2 resourceProvider, Provider2 pluginProvider) {
        this.dataProvider = dataProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
        this.httpProvider = httpProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.cacheProvider = cacheProvider;
        this.eventProvider = eventProvider;
        this.taskProvider = taskProvider;
        this.timerProvider = timerProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public final Object get() {
        // Each result is cast to the type its position in the ServiceComponent constructor
        // requires, not the type its field name suggests. For example, dataProvider must yield a
        // ClickListenerSet and loggerProvider a ViewTracker3. A provider that returns anything
        // else fails here with ClassCastException, and only when get() is called.
        return new ServiceComponent((ClickListenerSet) this.dataProvider.get(), (EventSet) this.networkProvider.get(), (BundleEventDispatcher) this.storageProvider.get(), (AnalyticsEventBroadcaster) this.schedulerProvider.get(), (ClockSource) this.clockProvider.get(), (Executor) this.executorProvider.get(), (ViewTracker3) this.loggerProvider.get(), (LifecycleSyncer) this.httpProvider.get(), (ClickReporter) this.sessionProvider.get(), (WebViewBridge) this.authProvider.get(), (DeepLinkHandler) this.cacheProvider.get(), (LinkedSetTask) this.eventProvider.get(), (OfflinePingStore) this.taskProvider.get(), (FrameSender) this.timerProvider.get(), (Logger3) this.settingsProvider.get(), (ResultHandler2) this.resourceProvider.get(), (ListenerSet2) this.pluginProvider.get());
    }
}
