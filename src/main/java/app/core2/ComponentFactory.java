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
    public final Object create() {
        return new ServiceComponent((DataSource) this.dataProvider.create(), (NetworkClient) this.networkProvider.create(), (Sample) this.storageProvider.create(), (Frame) this.schedulerProvider.create(), (ClockSource) this.clockProvider.create(), (Executor) this.executorProvider.create(), (LoggerService) this.loggerProvider.create(), (HttpClient) this.httpProvider.create(), (ClickReporter) this.sessionProvider.create(), (WebViewBridge) this.authProvider.create(), (CacheStore) this.cacheProvider.create(), (EventBus) this.eventProvider.create(), (OfflinePingStore) this.taskProvider.create(), (Reporter) this.timerProvider.create(), (SettingsStore) this.settingsProvider.create(), (ResultHandler2) this.resourceProvider.create(), (PluginHost) this.pluginProvider.create());
    }
}
