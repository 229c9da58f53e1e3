/*
 * Signal task of type 33 whose buildTask picks between submitting a default callable directly and
 * running a request wrapper asynchronously. When the scheduledSignal flag is off, or the config's
 * content id equals a fixed built string, DefaultSignalCallable.INSTANCE is submitted. Otherwise
 * Futures.submitAsync runs a RequestWrapper over this instance on the executor.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import app.remote2.AdSdk;
import app.strings.MessageBuilder;

public final class TaskFactory implements SignalTask {

    public final AdsRuntime info;
    public final ListeningExecutorService executorService;
    public final ScheduledExecutorService scheduler;
    public final String tag;
    public final Context context;
    public final AdRequestConfig config;

    public TaskFactory(ListeningExecutorService executorService, ScheduledExecutorService scheduler, String tag, Context context, AdRequestConfig tokenFetchRequest, AdsRuntime tokenFetcher) {
        this.executorService = executorService;
        this.scheduler = scheduler;
        this.tag = tag;
        this.context = context;
        this.config = tokenFetchRequest;
        this.info = tokenFetcher;
    }

    @Override
    public final int getTaskType() {
        return 33;
    }

    @Override
    public final ListenableFuture buildTask() {
        // The flag is read on every call, so a change affects tasks built later. config is read
        // only when the flag is on, so then it must be non-null.
        if (!((Boolean) AdSdk.instance.flags.get(ConstantTable.scheduledSignal)).booleanValue() || MessageBuilder.build("","").equals(config.contentId)) {
            return executorService.submitTask(DefaultSignalCallable.INSTANCE);
        }
        return Futures.submitAsync(new RequestWrapper(this, 4), executorService);
    }
}
