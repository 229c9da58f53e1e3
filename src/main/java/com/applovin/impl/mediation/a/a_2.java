package com.applovin.impl.mediation.a;

import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxAdFormat;

import java.util.Map;

import org.json.JSONObject;

/**
 * A mediated ad: its server settings (f_2), its place in the waterfall and the network adapter that serves it.
 */
public abstract class a_2 extends f_2 {

    private final int index;
    protected final com.applovin.impl.mediation.g_2 a;

    public a_2(final int index, final Map<String, Object> customParameters, final JSONObject localParameters,
               final JSONObject serverParameters, final com.applovin.impl.mediation.g_2 adapter, final n_2 sdk) {
        super(customParameters, localParameters, serverParameters, sdk);
        this.index = index;
        this.a = adapter;
    }

    /** The ad's place in its waterfall. */
    public int A() {
        return index;
    }

    public MaxAdFormat getFormat() {
        return MaxAdFormat.formatFromString(b("ad_format", (String) null));
    }

    /** The native ad the network served: none, no network serving ads in this build. */
    public com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd() {
        return null;
    }

    /** This ad, served by the given adapter. */
    public abstract a_2 a(com.applovin.impl.mediation.g_2 adapter);
}
