package com.bytedance.sdk.component.dispatch;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

import com.bytedance.sdk.component.cache2.AppConfig;
import com.bytedance.sdk.component.core.dispatch.EventDispatcher;
import com.bytedance.sdk.component.core.dispatch.SqliteEventStore;
import com.bytedance.sdk.component.core.model.policy.RetryPolicy;
import com.bytedance.sdk.component.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.event.log.dispatch.BatchUploader;
import com.bytedance.sdk.component.scheduler.dispatch.NetworkResult;
import com.bytedance.sdk.component.stats.dispatch.storage.DbProvider;

/**
 * The event-log SDK's state: the context and the config it was started with. The ad SDK starts it when it
 * starts (never, here), so both stay null and every caller takes the event log as off.
 */
public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();
    private static final Network NETWORK = new Network();
    private static final StoreSwitch PRIMARY_STORE_ON = context -> true;

    private volatile Context context;
    private volatile ComponentConfig config;
    private volatile AppConfig appConfig;
    private volatile DbProvider dbProvider;
    private volatile BatchUploader batchUploader;
    private volatile EventDispatcher trackingSender;
    private volatile int mode;
    private volatile String appKey;
    private volatile String token;
    private volatile String endpoint;
    private volatile String region;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    // What the host starts the event log with (SdkDispatcher.init).

    public void setContext(Context context) {
        this.context = context;
        this.trackingSender = context == null ? null : new EventDispatcher(context, new SqliteEventStore(context));
    }

    public void setConfig(ComponentConfig config) {
        this.config = config;
    }

    public void setAppConfig(DbProvider dbProvider) {
        this.dbProvider = dbProvider;
    }

    public void setListener(BatchUploader uploader) {
        this.batchUploader = uploader;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /** Whether events go through the provider process when this one can't send them (multi-process hosts). */
    public boolean isEnabled() {
        ComponentConfig current = config;
        return current != null && current.isMultiProcess();
    }

    /** Starts the dispatch thread. */
    public void stop() {
        TaskDispatcher.INSTANCE.start();
    }

    /** Wakes the dispatch thread to send what waits. */
    public void cancel() {
        TaskDispatcher.INSTANCE.wakeWorker();
    }

    public void enqueueRequest(CacheEntry entry) {
        TaskDispatcher.INSTANCE.submit(entry, 0);
    }

    /** Sends tracking URLs for a target (ciphered when asked). */
    public void enqueueBatch(String target, List<String> urls, boolean encrypt) {
        EventDispatcher sender = trackingSender;
        if (sender != null) {
            sender.sendEvents(target, urls, encrypt);
        }
    }

    public void enqueueString(String url) {
        EventDispatcher sender = trackingSender;
        if (sender != null) {
            sender.sendEvent(url);
        }
    }

    /** The uploader the host hands in; null when it hands none (the dispatcher then uploads itself). */
    public BatchUploader getBatchDispatcher() {
        return batchUploader;
    }

    /** Where the dispatcher uploads itself: the event collector, which is absent here. */
    public static Network getNetwork() {
        return NETWORK;
    }

    /** The event collector as the dispatcher reaches it; absent, it drops every upload. */
    public static final class Network {

        private NetworkResult dropped() {
            return new NetworkResult(false, 0, "no event collector", true, "");
        }

        public NetworkResult send(List<CacheEntry> events) {
            return dropped();
        }

        public NetworkResult send(JSONObject body) {
            return dropped();
        }
    }

    /** Whether the in-memory store takes events; the host names no switch, so it is on. */
    public interface StoreSwitch {
        boolean isEnabled(Context context);
    }

    public StoreSwitch getPrimaryStoreSwitch() {
        return PRIMARY_STORE_ON;
    }

    /** The retry policy of each disk store (the ones the host starts the event log with). */
    public RetryPolicy getFirstStorePolicy() {
        return RetryPolicy.defaultPolicy();
    }

    public RetryPolicy getSharedStorePolicy() {
        return RetryPolicy.defaultPolicy();
    }

    public RetryPolicy getFifthStorePolicy() {
        return RetryPolicy.extendedPolicy();
    }

    public RetryPolicy getSixthStorePolicy() {
        return RetryPolicy.unlimitedPolicy();
    }

    /** 1 once the event log was started with a context, else 0. */
    public int getState() {
        return context == null ? 0 : 1;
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
