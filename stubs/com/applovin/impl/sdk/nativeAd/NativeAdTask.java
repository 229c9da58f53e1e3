// Stand-in for the AppLovin SDK's native ad task (com.applovin.impl.sdk.nativeAd), not in the project.
// The ad network is absent, so no response ever reaches it; handed one, it makes the ad from it.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

/** Makes the native ad of a response and hands it to the listener. */
public class NativeAdTask implements Runnable {

    private final JSONObject response;
    private final AppLovinNativeAdLoadListener listener;
    private final n_2 sdk;

    public NativeAdTask(final JSONObject response, final AppLovinNativeAdLoadListener listener, final n_2 sdk) {
        this.response = response;
        this.listener = listener;
        this.sdk = sdk;
    }

    @Override
    public void run() {
        listener.onNativeAdLoaded(new AppLovinNativeAdImpl(response, sdk));
    }
}
