package app.core2;

import android.os.Bundle;

/** Creates an ad from its request config and extras. */
public abstract class AdRequestBuilder3 {
    public abstract ListenableFuture createAd(AdRequestConfig adRequestConfig, Bundle bundle);
}
