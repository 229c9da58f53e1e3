package app.core2;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

import ads.webview.AdServices;
import app.remote2.AdSdk;
import handlers.ResultHandler;
import app.util.SettingsStore;

public final class JobQueueManager {
    public final ProvidersStore store;
    public final Scheduler scheduler;
    @GuardedBy("this")
    public TaskHandle currentJob;
    @GuardedBy("this")
    public final ArrayDeque pending;
    @GuardedBy("this")
    public int state = 1;

    public JobQueueManager(ProvidersStore store, JobStore jobStore, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
        this.pending = new ArrayDeque();
        jobStore.listener = new ReleaseWrapper(this, 6);
    }

    // Starts the next queued task whose key is below its limit, unless a job is already running.
    public final void drainQueue() {
        boolean isEmpty;
        synchronized (this) {
            if (((Boolean) AdSdk.instance.flags.get(ConfigKeys.QUEUE_GATING)).booleanValue() && !((SettingsStore) AdServices.INSTANCE.runtime.getSettingsStore()).getConfig().optionEnabled) {
                this.pending.clear();
            } else {
                synchronized (this) {
                    isEmpty = this.currentJob == null;
                }
                if (isEmpty) {
                    while (!this.pending.isEmpty()) {
                        QueuedTask task = (QueuedTask) this.pending.pollFirst();
                        if (task != null) {
                            if (task.getKey() == null) {
                                continue;
                            }
                            ProvidersStore providers = this.store;
                            MetricsKey key = task.getKey();
                            StoreImpl storeImpl = (StoreImpl) providers;
                            boolean limitReached;
                            synchronized (storeImpl) {
                                CacheItem item = (CacheItem) storeImpl.entries.get(key);
                                limitReached = item != null && item.count() >= storeImpl.config.maxCount;
                            }
                            if (limitReached) {
                                continue;
                            }
                        }
                        TaskHandle job = new TaskHandle(this.store, this.scheduler, task);
                        this.currentJob = job;
                        ResultHandler callback = new ResultHandler(this, task);
                        synchronized (job) {
                            Futures.addCallback(Futures.transformAsync(job.future, Fetcher.INSTANCE, task.getExecutor()), callback, task.getExecutor());
                        }
                        return;
                    }
                }
            }
        }
    }
}
