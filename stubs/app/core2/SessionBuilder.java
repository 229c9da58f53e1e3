// Stand-in for the builder of the ad signal session (the signal-gathering component graph of the ad SDK), which the
// first commit doesn't hold. It keeps the request module and settings its caller sets and builds a SessionImpl.
package app.core2;

import ads.clicks.SignalConfig;
import ads.clicks.SignalSource;
import ads.internal.RequestModule;

public final class SessionBuilder {
    public RequestModule request;
    public SignalConfig settings;

    public final SignalSource build() {
        return new SessionImpl(this.request, this.settings);
    }
}
