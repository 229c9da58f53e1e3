package app.core2;

import app.time.Clock;

/** Handles a request's callbacks: the clock that times them and the request config they answer. */
public class CallbackHandler {
    public final Clock clock;
    public final AdRequestConfig config;

    public CallbackHandler(Clock clock, AdRequestConfig config) {
        this.clock = clock;
        this.config = config;
    }
}
