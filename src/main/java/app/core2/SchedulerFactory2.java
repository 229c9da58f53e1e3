/*
 * Creates a new Scheduler on every get call, pulling each dependency from its supplier at that
 * moment. These are the context, an executor, a runtime info, an app-info fetch task, a deque and
 * a stats reporter, plus the shared IO executor and a fresh TaskTracker.
 */
package app.core2;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SchedulerFactory2 implements Provider3 {
    public final Supplier clockProvider;
    public final Supplier contextProvider;
    public final Supplier eventStoreProvider;
    public final Supplier guardedStateProvider;
    public final Supplier executorProvider;
    public final Supplier logStorageClientProvider;

    /**
     * The argument order differs from the field order. The deque passed to Scheduler comes from
     * clockProvider, and the runtime info comes from eventStoreProvider.
     */
    public SchedulerFactory2(Supplier contextProvider, Supplier executorProvider, Supplier eventStoreProvider, Supplier guardedStateProvider, Supplier clockProvider, Supplier logStorageClientProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardedStateProvider = guardedStateProvider;
        this.clockProvider = clockProvider;
        this.logStorageClientProvider = logStorageClientProvider;
    }

    @Override
    public final Object get() {
        // Three suppliers are cast to specific provider types, so other Supplier implementations
        // fail with ClassCastException. The IO executor and runtime info each go through
        // checkNotNull.
        Context context = ((ContextProvider5) this.contextProvider).getContext();
        Executor executor = (Executor) this.executorProvider.get();
        ListeningExecutorService ioExecutor = BackgroundExecutors.IO;
        CodecUtil.checkNotNull(ioExecutor);
        TaskTracker tracker = new TaskTracker();
        RuntimeInfo runtimeInfo = (RuntimeInfo) ((RuntimeProvider) this.eventStoreProvider).runtime.get();
        CodecUtil.checkNotNull(runtimeInfo);
        AppInfoFetchTask bundleProvider = ((BundleProviderFactory) this.guardedStateProvider).get();
        ArrayDeque deque = (ArrayDeque) this.clockProvider.get();
        StatsReporter statsReporter = (StatsReporter) this.logStorageClientProvider.get();
        return new Scheduler(context, executor, ioExecutor, tracker, runtimeInfo, bundleProvider, deque, statsReporter);
    }
}
