package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.adapterinfo.AdapterInfoManager;
import com.applovin.impl.sdk.n_2;

import org.json.JSONArray;

/**
 * Mediation helpers under their short names: a(sdk) the installed adapters as the SDK reports them.
 */
public final class c_2 {

    private c_2() {
    }

    public static JSONArray a(final n_2 sdk) {
        return AdapterInfoManager.getAdapterInfos(sdk);
    }
}
