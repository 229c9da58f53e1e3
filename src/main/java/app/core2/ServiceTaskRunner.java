package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** What the service's tasks run with (beside TaskRunner, the kind-switched runnable): executors, context, settings, config and listeners. */
public final class ServiceTaskRunner {
    public final Executor executor;
    public final Context context;
    public final WeakReference reference;
    public final ListeningExecutorService cache;
    public final AdSettings settings;
    public final ScheduledExecutorService scheduler;
    public final AdConfig config;
    public final AdConfig clock;
    public final SetWrapper listeners;
    public final ServiceHandle service;

    public ServiceTaskRunner(Executor executor, Context context, WeakReference reference, ListeningExecutorService cache, AdSettings settings, ScheduledExecutorService scheduler, AdConfig config, AdConfig clock, SetWrapper listeners, ServiceHandle service) {
        this.executor = executor;
        this.context = context;
        this.reference = reference;
        this.cache = cache;
        this.settings = settings;
        this.scheduler = scheduler;
        this.config = config;
        this.clock = clock;
        this.listeners = listeners;
        this.service = service;
    }
}
