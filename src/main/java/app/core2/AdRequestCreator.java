package app.core2;

import android.os.Bundle;

/** Creates an ad from its request config and extras (beside AdRequestBuilder3, the bundle request handler's base). */
public abstract class AdRequestCreator {
    public abstract ListenableFuture createAd(AdRequestConfig adRequestConfig, Bundle bundle);
}
