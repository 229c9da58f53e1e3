/*
 * Builds a new AdCompletionHandler on each get call from six providers, each cast to the concrete
 * provider type it must be.
 */
package app.core2;

import android.content.Context;

import app.util.PlaybackSession;

public final class ContextFactory2 implements Provider3
{
    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 valueSupplier;
    public final Provider2 infoProvider;
    public final Provider2 taskRunnerProvider;
    public final Provider2 logProvider;
    
    public ContextFactory2(final Provider2 contextProvider, final Provider2 configProvider, final Provider2 valueSupplier, final Provider2 infoProvider, final Provider2 taskRunnerProvider, final Provider2 logProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.valueSupplier = valueSupplier;
        this.infoProvider = infoProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.logProvider = logProvider;
    }
    
    @Override
    public final Object get() {
        // The dependencies are fetched in constructor order; a provider of another type fails here
        // with ClassCastException.
        final Context context = ((ContextProvider5)this.contextProvider).getContext();
        final AdRequestConfig requestConfig = ((ConfigProvider5)this.configProvider).getConfig();
        final AdConfig adConfig = ((ValueSupplier5)this.valueSupplier).getValue();
        final PlaybackSession session = ((ResponseInfoProvider)this.infoProvider).get();
        final TaskRunner taskRunner = (TaskRunner)this.taskRunnerProvider.get();
        final StatsReporter logSink2 = (StatsReporter)this.logProvider.get();
        // Each call returns a new handler; instances are not cached.
        return new AdCompletionHandler(context, requestConfig, adConfig, session, taskRunner, logSink2);
    }
}
