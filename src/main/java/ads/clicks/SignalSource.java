/*
 * Abstract source of an ad format configuration and a future for response info.
 */
package ads.clicks;

import app.core2.AdFormat;
import app.core2.ListenableFuture;

public abstract class SignalSource {

    public abstract AdFormat getSignalConfig();

    public abstract ListenableFuture getResponseInfo();
}
