package backend.transport;

import android.content.Context;

import app.time.Clock;

// BackendConfig: what a transport backend is made with (the context and its two clocks).
public final class BackendConfig {
    public final Context context;
    public final Clock monotonicClock;
    public final Clock wallClock;

    public BackendConfig(Context context, Clock monotonicClock, Clock wallClock) {
        this.context = context;
        this.monotonicClock = monotonicClock;
        this.wallClock = wallClock;
    }
}
