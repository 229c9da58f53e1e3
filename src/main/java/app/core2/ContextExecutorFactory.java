/*
 * Supplies a new UnifiedAdLoader on each get, built from whatever context and scheduled executor
 * the two providers return at that moment.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ContextExecutorFactory implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;

    public ContextExecutorFactory(Provider2 contextProvider,
                                  Provider2 executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final UnifiedAdLoader get() {
        // The context provider must be a ContextProvider5 and the executor provider must yield a
        // ScheduledExecutorService, or these casts throw ClassCastException.
        Context context = ((ContextProvider5) this.contextProvider).getContext();
        ScheduledExecutorService scheduledExecutorService =
                (ScheduledExecutorService) this.executorProvider.get();
        return new UnifiedAdLoader(context, scheduledExecutorService);
    }
}
