/*
 * Builds an initializer that starts two background tasks on the given executor as soon as it is
 * created. When the signals config is enabled, create runs an AdvertisingIdCallable into initTask;
 * otherwise initTask is an already completed task holding SignalsHolder.DEFAULT. startupTask
 * always runs a CallableTask2, and each task that runs gets a FailureHandler on the same executor.
 */
package app.core2;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class AsyncInitializer {
    public final AnalyticsLogger logger;
    public final Context context;
    public final DefaultResultFactory helper;
    public final SignalsHolder factory;
    public final Executor executor;
    /**
     * Only create assigns startupTask and initTask, so an instance built directly with the public
     * constructor leaves both null.
     */
    public Task startupTask;
    public Task initTask;

    public static AsyncInitializer create(Context context, Executor executor, AnalyticsLogger logger, SignalsConfig signalsConfig) {
        AsyncInitializer asyncInitializer = new AsyncInitializer(context, executor, logger, signalsConfig, new SignalsHolder(), new DefaultResultFactory());
        if (signalsConfig.isEnabled()) {
            asyncInitializer.initTask = Tasks.call(executor, new AdvertisingIdCallable(asyncInitializer)).addOnFailureListener(executor, new FailureHandler(asyncInitializer, 8));
        } else {
            asyncInitializer.initTask = Tasks.forResult(SignalsHolder.DEFAULT);
        }
        asyncInitializer.startupTask = Tasks.call(executor, new CallableTask2(asyncInitializer, 1)).addOnFailureListener(executor, new FailureHandler(asyncInitializer, 8));
        return asyncInitializer;
    }

    /**
     * signalsConfig is not stored here; only create reads it.
     */
    public AsyncInitializer(Context context, Executor executor, AnalyticsLogger logger, SignalsConfig signalsConfig, SignalsHolder signalsHolder, DefaultResultFactory defaultResultFactory) {
        this.context = context;
        this.executor = executor;
        this.logger = logger;
        this.factory = signalsHolder;
        this.helper = defaultResultFactory;
    }
}
