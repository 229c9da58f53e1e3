package ads.clicks;

import app.core2.ListenableFuture;

public abstract class SignalSource {

    public abstract SignalConfig getSignalConfig();

    public abstract ListenableFuture getResponseInfo();
}
