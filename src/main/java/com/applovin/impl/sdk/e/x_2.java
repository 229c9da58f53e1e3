package com.applovin.impl.sdk.e;

import com.applovin.impl.ad.e_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.tasks.AdFetchTask;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * {@link AdFetchTask} under its short name: fetches the VAST document the last one wraps.
 */
public class x_2 extends AdFetchTask {

    public x_2(final e_2 request, final AppLovinAdLoadListener listener, final n_2 sdk) {
        super(request, listener, sdk);
    }
}
