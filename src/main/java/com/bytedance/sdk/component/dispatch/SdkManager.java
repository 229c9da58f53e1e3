package com.bytedance.sdk.component.dispatch;

import android.content.Context;

import com.bytedance.sdk.component.cache2.AppConfig;
import com.bytedance.sdk.component.stats.dispatch.storage.DbProvider;

/**
 * The event-log SDK's state: the context and the config it was started with. The ad SDK starts it when it
 * starts (never, here), so both stay null and every caller takes the event log as off.
 */
public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private volatile Context context;
    private volatile ComponentConfig config;
    private volatile AppConfig appConfig;
    private volatile DbProvider dbProvider;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public ComponentConfig getConfig() {
        return config;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /** The database the events wait in. */
    public DbProvider getDbProvider() {
        return dbProvider;
    }
}
