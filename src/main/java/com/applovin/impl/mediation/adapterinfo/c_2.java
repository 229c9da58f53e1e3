package com.applovin.impl.mediation.adapterinfo;

/**
 * {@link AdapterInfoManager}'s ad checks under their short names: a(ad) an ad the AppLovin network served, b(ad) an ad
 * mediation served through the AppLovin network's own adapter.
 */
public final class c_2 {

    private c_2() {
    }

    public static boolean a(final Object ad) {
        return AdapterInfoManager.isValidAdObject(ad);
    }

    public static boolean b(final Object ad) {
        return AdapterInfoManager.isMediationAd(ad);
    }
}
