package ads.clicks;

import core.ResponseFuture;

public abstract class SignalSource {

    public abstract SignalConfig getSignalConfig();

    public abstract ResponseFuture getResponseInfo();
}
