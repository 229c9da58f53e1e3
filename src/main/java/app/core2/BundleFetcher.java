/*
 * Builds a signal task that yields an empty Bundle wrapped in a BundleJsonWriter. The
 * already-complete bundle future is bounded by a millisecond timeout read from the SDK's context
 * holder and run on the given scheduler. The bounded future is then mapped to the writer on the
 * default background executor.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import app.remote2.AdSdk;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BundleFetcher implements SignalTask {

    public final ScheduledExecutorService scheduler;
    public final Context context;

    @Override
    public final ListenableFuture buildTask() {

        ListenableFuture bundleFuture = Futures.immediateFuture(new Bundle());

        LongPreference timeout = ConstantTable.TIMEOUT;
        // The timeout is looked up on every buildTask call, so a changed value applies to the next
        // task built.
        Long timeoutMs = (Long) AdSdk.services.contextHolder.get(timeout);

        ListenableFuture withTimeout = Futures.withTimeout(
                bundleFuture,
                timeoutMs,
                TimeUnit.MILLISECONDS,
                scheduler
        );

        return Futures.transform(
                withTimeout,
                (Mapper<Bundle, BundleJsonWriter>) bundle -> new BundleJsonWriter(bundle),
                BackgroundExecutors.DEFAULT
        );
    }

    public BundleFetcher(ScheduledExecutorService scheduler, Context context) {
        this.scheduler = scheduler;
        this.context = context;
    }

    @Override
    public final int getTaskType() {
        // Fixed type code 49 is reported for every instance.
        return 49;
    }
}
