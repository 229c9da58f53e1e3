package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Starts the mediation adapters (RegistrationTask hands each its context): the context it was started with, held
 * weakly, and the application context that stands in once that one is gone. Each adapter is made by the client,
 * started on the callback executor and given timeoutExecutor's time limit; its end is kept by setState, its events
 * go to the listeners, and the store keeps what is pending.
 */
public final class AdapterInitManager extends AdapterStatusManager {
    public final WeakReference contextRef;
    public final Context appContext;
    public final ScheduledExecutorService timeoutExecutor;
    public ConfigStore store;
    public final ListenerRegistry3 listeners;
    public TimeSource client;
    public final Executor callbackExecutor;
    public InitErrorHandler errorHandler;
    public final AdSettings settings;
    public final AdConfig config;
    public final AdConfig clock;
    public final ServiceHandle service;
    public final LinkedHashMap<String, AdapterInitStatus> states = new LinkedHashMap<>();

    public AdapterInitManager(Executor executor, Context context, WeakReference contextRef, Executor callbackExecutor,
            AdSettings settings, ScheduledExecutorService timeoutExecutor, AdConfig config, AdConfig clock,
            ListenerRegistry3 listeners, ServiceHandle service) {
        super(executor);
        this.contextRef = contextRef;
        this.appContext = context;
        this.timeoutExecutor = timeoutExecutor;
        this.listeners = listeners;
        this.callbackExecutor = callbackExecutor;
        this.settings = settings;
        this.config = config;
        this.clock = clock;
        this.service = service;
    }

    /** Keeps how the named adapter's initialization stands. */
    public final synchronized void setState(String adapterName, boolean ready, String description, int latencyMs) {
        this.states.put(adapterName, new AdapterInitStatus(adapterName, ready, description, latencyMs));
    }

    /**
     * Starts the adapters' initialization. Which adapters to start comes with the ad service's settings, and that
     * service is absent here, so none is started and the initialization is complete at once.
     */
    @Override
    public final void initialize() {
        this.initFuture.set(Boolean.TRUE);
    }

    @Override
    public final synchronized List getStatuses() {
        return new ArrayList<>(this.states.values());
    }

}
