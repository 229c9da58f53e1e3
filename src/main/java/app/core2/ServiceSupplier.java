/*
 * A provider whose get builds one of five objects, chosen by kind, from the factory's output. Any
 * kind outside 0 to 3, including negative values, falls to the AdFormat case. The factory must be
 * the type each case casts it to.
 */
package app.core2;

import android.content.Context;

import ads.webview.AdServices;
import app.strings.MessageBuilder;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ServiceSupplier implements Provider3 {
    public final int kind;
    public final Supplier factory;

    public ServiceSupplier(Supplier factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = ((ContextProvider5) this.factory).getContext();
                // Pairs the context with the current AdServices provider value, which is fetched
                // on each call.
                return new ContextBinding(context, AdServices.instance.provider.get());
            case 1:
                Map mapValues = ((MapValues) this.factory).get();
                return new MapBackedResolver(mapValues);
            case 2:
                String value = (String) this.factory.get();
                // The report starts with a single entry holding the supplied string.
                ReportBuilder reportBuilder = new ReportBuilder();
                reportBuilder.entries.put(MessageBuilder.decode("", ""), value);
                return reportBuilder;
            case 3:
                // Each call creates a new single-thread scheduler whose ThreadFactory comes from
                // the factory, wrapped so callers cannot reconfigure it.
                ScheduledExecutorService scheduledExecutorService = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, (ThreadFactory) this.factory.get()));
                CodecUtil.checkNotNull(scheduledExecutorService);
                return scheduledExecutorService;
            default:
                StatsReporter statsReporter = (StatsReporter) this.factory.get();
                return new AdFormat(statsReporter);
        }
    }
}
