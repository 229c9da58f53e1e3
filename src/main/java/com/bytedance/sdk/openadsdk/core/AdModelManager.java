package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.com.bytedance.overseas.sdk.intent.AdClickAction;
import com.com.bytedance.overseas.sdk.intent.OverseasLandingPage;

/**
 * Hands an ad to the full-screen ad page within one process: the ad is set before the page starts and read by it,
 * with the click action made for it, until cleared.
 */
public class AdModelManager {

    private static final AdModelManager INSTANCE = new AdModelManager();

    private AdModel adModel;
    private AdClickAction adClickAction;

    public static AdModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setAdModel(AdModel adModel) {
        this.adModel = adModel;
        this.adClickAction = null;
    }

    public synchronized AdModel getAdModel() {
        return adModel;
    }

    /** The click action of the ad handed over, made on first ask; null while no ad is held. */
    public synchronized AdClickAction getAdClickAction() {
        if (adClickAction == null && adModel != null && AdSdkManager2.getContext() != null) {
            adClickAction = OverseasLandingPage.create(AdSdkManager2.getContext(), adModel, null);
        }
        return adClickAction;
    }

    public synchronized void clear() {
        adModel = null;
        adClickAction = null;
    }
}
