package com.applovin.impl.mediation.adapterinfo;

import com.applovin.mediation.MaxAdListener;

/**
 * Follows one mediated ad's load for the ad unit's listener: callers override onAdLoaded and onAdLoadFailed.
 */
public abstract class MediatedAdLoadListener implements MaxAdListener {

    protected final MaxAdListener listener;

    public MediatedAdLoadListener(final MaxAdListener listener) {
        this.listener = listener;
    }
}
