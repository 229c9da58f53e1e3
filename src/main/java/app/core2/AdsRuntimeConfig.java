package app.core2;

public class AdsRuntimeConfig {
    public Provider2 accountProvider;
    public Provider2 analyticsProvider;
    public Provider2 cacheDirProvider;
    public Provider2 configInstance;
    public Provider2 connectivityProvider;
    public Provider2 context;
    public Provider2 deviceProvider;
    public Provider2 downloadProvider;
    public Provider2 httpClientProvider;
    public Provider2 ioProvider;
    public Provider2 json;
    public Provider2 locale;
    public Provider2 notificationProvider;
    public Provider2 platformProvider;
    public Provider2 playerProvider;
    public Provider2 preferencesProvider;
    public Provider2 resourcesProvider;
    public Provider2 scheduler;
    public Provider2 sessionProvider;
    public Provider2 settingsProvider;
    public Provider2 storageProvider;
    public Provider2 time;
    public Provider2 timerProvider;
    public Provider2 userProvider;
    public Provider2 versionProvider;
}
