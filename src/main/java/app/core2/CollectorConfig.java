package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * What SignalCollector3 collects a remote adapter's signals with: the registry of adapters already made and the
 * creator it looks an adapter up by, the scheduler of the collection's timeout, the app context, the id the adapter
 * is called with and the ad request whose size it is given.
 */
public class CollectorConfig {
    public final ListenerRegistry listenerRegistry;
    public final TimeSource remoteLookup;
    public final ScheduledExecutorService executor;
    public final Context context;
    public final String requestInfo;
    public final AdRequestConfig settings;

    public CollectorConfig(ListenerRegistry listenerRegistry, TimeSource remoteLookup, ScheduledExecutorService executor,
            Context context, String requestInfo, AdRequestConfig settings) {
        this.listenerRegistry = listenerRegistry;
        this.remoteLookup = remoteLookup;
        this.executor = executor;
        this.context = context;
        this.requestInfo = requestInfo;
        this.settings = settings;
    }
}
