package com.applovin.impl.sdk.tasks;

import com.applovin.impl.ad.AdResponseContext;
import com.applovin.impl.ad.TrackingUtils;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Takes one fetched VAST document into the response: while the last document wraps another (it names the next
 * document's address) that one is fetched in turn, up to a few levels; then the video ad is built from them all.
 */
class AdResponseTask2 extends SdkTask {

    private static final int MAX_WRAPPER_DEPTH = 5;

    private final AdResponse response;
    private final AdResponseContext adResponse;
    private final AppLovinAdLoadListener listener;

    private AdResponseTask2(final AdResponse response, final AdResponseContext adResponse, final AppLovinAdLoadListener listener,
                            final SdkInstance sdk) {
        super("AdResponseTask2", sdk);
        this.response = response;
        this.adResponse = adResponse;
        this.listener = listener;
    }

    public static AdResponseTask2 forResponse(final AdResponse response, final AdResponseContext adResponse,
                                              final AppLovinAdLoadListener listener, final SdkInstance sdk) {
        return new AdResponseTask2(response, adResponse, listener, sdk);
    }

    @Override
    public void run() {
        adResponse.nodes.add(response);

        final boolean wrapper = StringUtils.isValidString(TrackingUtils.getLastTrackerUrl(adResponse));
        if (wrapper && adResponse.getNodeCount() < MAX_WRAPPER_DEPTH) {
            sdk.getTaskQueue().schedule(new AdFetchTask(adResponse, listener, sdk));
        } else {
            sdk.getTaskQueue().schedule(new AdResponseTask3(adResponse, listener, sdk));
        }
    }
}
