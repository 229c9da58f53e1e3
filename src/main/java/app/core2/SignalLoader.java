package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import app.time.Clock;

/** Loads the signals of the signal provider: the context, the provider, the scheduler its timeouts run on, the clock. */
public class SignalLoader {
    public final Context context;
    public final SignalProvider signalProvider;
    public final ScheduledExecutorService scheduler;
    public final Clock clock;

    public SignalLoader(Context context, SignalProvider signalProvider, ScheduledExecutorService scheduler, Clock clock) {
        this.context = context;
        this.signalProvider = signalProvider;
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
