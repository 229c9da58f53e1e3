/*
 * Runs queued tasks one at a time. drainQueue polls tasks from pending and skips any with no task
 * queue or whose key has reached the impression cache's maxSize. It wraps the first eligible task
 * in a RequestHandle stored as currentJob and attaches a QueueJobCallback to that job's
 * transformed future. The constructor registers this manager on the supplied TaskHolder. Queue
 * state is read and changed under the instance monitor.
 */
package app.core2;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

import ads.webview.AdServices;
import app.remote2.AdSdk;
import app.util.SettingsStore;

public final class JobQueueManager {
    public final Marker2 store;
    public final PreloadContext scheduler;
    @GuardedBy("this")
    public RequestHandle currentJob;
    @GuardedBy("this")
    public final ArrayDeque pending;
    @GuardedBy("this")
    public int state = 1;

    public JobQueueManager(Marker2 store, TaskHolder jobStore, PreloadContext scheduler) {
        this.store = store;
        this.scheduler = scheduler;
        this.pending = new ArrayDeque();
        jobStore.holder = this;
    }

    // Starts the next queued task whose key is below its limit, unless a job is already running.
    public final void drainQueue() {
        boolean isEmpty;
        synchronized (this) {
            // When queue gating is on and the runtime settings have the option off, every pending
            // task is discarded rather than run.
            if (((Boolean) AdSdk.instance.flags.get(ConfigKeys.QUEUE_GATING)).booleanValue() && !((SettingsStore) AdServices.INSTANCE.runtime.getSettingsStore()).getConfig().optionEnabled) {
                this.pending.clear();
            } else {
                // Re-locking the same monitor is reentrant, so this only rereads currentJob.
                synchronized (this) {
                    isEmpty = this.currentJob == null;
                }
                // While currentJob is non-null nothing is started, so only one job runs at a time.
                if (isEmpty) {
                    while (!this.pending.isEmpty()) {
                        ExecutorProvider2 task = (ExecutorProvider2) this.pending.pollFirst();
                        if (task != null) {
                            if (task.getTaskQueue() == null) {
                                continue;
                            }
                            Marker2 providers = this.store;
                            Marker7 key = task.getTaskQueue();
                            // The store is cast to ImpressionCache, and the limit check reads its
                            // entries under the cache's own monitor.
                            ImpressionCache storeImpl = (ImpressionCache) providers;
                            boolean limitReached;
                            synchronized (storeImpl) {
                                ImpressionEntry item = (ImpressionEntry) storeImpl.entries.get(key);
                                // Example: with maxSize 3, a key whose entry count is 3 is
                                // skipped, and a key with no entry is always allowed.
                                limitReached = item != null && item.count() >= storeImpl.config.maxSize;
                            }
                            // Skipped tasks have already been polled, so they are dropped from the
                            // queue rather than retried.
                            if (limitReached) {
                                continue;
                            }
                        }
                        RequestHandle job = new RequestHandle(this.store, this.scheduler, task);
                        this.currentJob = job;
                        QueueJobCallback callback = new QueueJobCallback(this, task);
                        synchronized (job) {
                            // The transform and the callback both run on the task's executor; the
                            // method returns right after starting one job.
                            Futures.addCallback(Futures.transformAsync(job.future, ResultMapper2.INSTANCE, task.getExecutor()), callback, task.getExecutor());
                        }
                        return;
                    }
                }
            }
        }
    }
}
