package com.applovin.impl.sdk.e;

import com.applovin.impl.ad.e_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.tasks.AdResponseTask3;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * {@link AdResponseTask3} under its short name: builds the video ad from the VAST documents read.
 */
public class t_2 extends AdResponseTask3 {

    public t_2(final e_2 request, final AppLovinAdLoadListener listener, final n_2 sdk) {
        super(request, listener, sdk);
    }
}
