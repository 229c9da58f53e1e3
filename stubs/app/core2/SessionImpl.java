// Stand-in for the ad signal session (the signal-gathering component graph of the ad SDK), which the first commit
// doesn't hold. The signal service is absent: it gathers no signals, its response future fails, it has no request
// parameters, and its trace is a fresh AdFormat with no stats reporter (its events are dropped).
package app.core2;

import ads.clicks.SignalConfig;
import ads.clicks.SignalSource;
import ads.internal.RequestModule;

public final class SessionImpl extends SignalSource {
    public final RequestModule request;
    public final SignalConfig settings;
    public final AdFormat trace = new AdFormat(null);
    public final Supplier params = () -> null;

    public SessionImpl(RequestModule request, SignalConfig settings) {
        this.request = request;
        this.settings = settings;
    }

    @Override
    public final AdFormat getSignalConfig() {
        return this.trace;
    }

    @Override
    public final ListenableFuture getResponseInfo() {
        return Futures.immediateFailedFuture(new IllegalStateException("ad signals unavailable"));
    }
}
