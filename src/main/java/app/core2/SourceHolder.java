/*
 * Signal task of type 47 that combines two futures into a ListenableTask on the primary background
 * executor, with AsyncTaskCallable assembling the result. Both inputs are already-completed
 * futures holding null.
 */
package app.core2;

import app.remote2.AdSdk;

public final class SourceHolder implements SignalTask {
    public final ListeningExecutorService source;
    @Override
    public final ListenableFuture buildTask() {
        ListenableFuture metadataFuture = Futures.immediateFuture(null);
        BooleanFlag preloadSetting = ConstantTable.PRELOAD_FLAG;
        // Whether the preload flag is on or off, metadataFuture ends up as a completed future
        // holding null.
        if ((Boolean) AdSdk.appServices.appContextHolder.get(preloadSetting)) { metadataFuture = Futures.immediateFuture(null); }

        ListenableFuture assetsFuture = Futures.immediateFuture(null);
        // The same two futures go both into the task's input list and into the callable that
        // assembles them.
        var aggregateFuture = ImmutableList.of(new ListenableFuture[]{metadataFuture, assetsFuture});
        var assembleResult = new AsyncTaskCallable(metadataFuture, assetsFuture, 1);
        var service = BackgroundExecutors.primary;
        var task =  new ListenableTask(aggregateFuture, true, service, assembleResult);
        return task;
    }
    public SourceHolder(ListeningExecutorService source) {
        this.source = source;
    }
    @Override
    public final int getTaskType() {
        return 47;
    }
}
