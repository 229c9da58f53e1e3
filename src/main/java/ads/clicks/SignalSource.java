package ads.clicks;

import core.ResponseFuture;
import core.SignalConfig;

public abstract class SignalSource {

    public abstract SignalConfig getSignalConfig();

    public abstract ResponseFuture getResponseInfo();
}
