package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.adapterinfo.AdapterInfoManager;
import com.applovin.impl.sdk.n_2;

import com.applovin.mediation.MaxAdFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mediation helpers under their short names: a(sdk) the installed adapters as the SDK reports them, a(class, sdk) one
 * adapter's info, a(format) the queue its ads load on.
 */
public final class c_2 {

    private c_2() {
    }

    public static JSONArray a(final n_2 sdk) {
        return AdapterInfoManager.getAdapterInfos(sdk);
    }

    /** The info of the adapter of the given class. */
    public static JSONObject a(final String adapterClassName, final n_2 sdk) {
        return AdapterInfoManager.findAdapterInfo(adapterClassName, sdk);
    }

    /** The queue an ad of the format loads on. */
    public static com.applovin.impl.sdk.tasks.o_2.a_2 a(final MaxAdFormat adFormat) {
        if (adFormat == MaxAdFormat.INTERSTITIAL) {
            return com.applovin.impl.sdk.tasks.o_2.a_2.f;
        } else if (adFormat == MaxAdFormat.REWARDED) {
            return com.applovin.impl.sdk.tasks.o_2.a_2.g;
        }
        return com.applovin.impl.sdk.tasks.o_2.a_2.h;
    }
}
