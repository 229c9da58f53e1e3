package app.core2;

import android.content.Context;

/** What FactoryProvider2 (kind 0) makes offer tasks with: the executor module, the request config, a context and the signal host. */
public class OfferTaskFactory {
    public final ExecutorModule executorModule;
    public final AdRequestConfig config;
    public final Context context;
    public final SignalProvider signals;

    public OfferTaskFactory(ExecutorModule executorModule, AdRequestConfig config, Context context, SignalProvider signals) {
        this.executorModule = executorModule;
        this.config = config;
        this.context = context;
        this.signals = signals;
    }
}
