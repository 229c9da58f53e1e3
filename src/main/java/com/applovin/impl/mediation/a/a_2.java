package com.applovin.impl.mediation.a;

import android.os.Bundle;

import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.mediation.nativead.MediatedAd;
import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxAdFormat;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A mediated ad: its server settings (f_2), its place in the waterfall and the network adapter that serves it.
 * a(index, ...) makes the kind of ad its format calls for: full-screen (c_2) or shown in a view (d_2).
 */
public abstract class a_2 extends f_2 implements MediatedAd {

    private final int index;
    protected final com.applovin.impl.mediation.g_2 a;
    private MaxAdWaterfallInfoImpl waterfallInfo;

    public static a_2 a(final int index, final Map<String, Object> customParameters, final JSONObject adObject,
                        final JSONObject response, final n_2 sdk) {
        final String format = com.applovin.impl.sdk.utils.JsonUtils.getString(adObject, "ad_format", null);
        final MaxAdFormat adFormat = MaxAdFormat.formatFromString(format);
        if (adFormat != null && adFormat.isFullscreenAd()) {
            return new c_2(index, customParameters, adObject, response, null, sdk);
        }
        return new d_2(index, customParameters, adObject, response, sdk);
    }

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

    @Override
    public String getNetworkName() {
        return U();
    }

    @Override
    public String getAdUnitIdRaw() {
        return getAdUnitId();
    }

    @Override
    public List<String> getCombinedList(final String key) {
        return g(key);
    }

    @Override
    public String getStringWithFallback(final String key) {
        return h(key);
    }

    /** Whether the network's adapter holds the ad, ready to show: no adapter ships in this build. */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getAdapterKey() {
        return T();
    }

    @Override
    public Bundle getResponseDetails() {
        return i();
    }

    /** The ad's settings as its adapter is handed them. */
    public Bundle i() {
        return ad();
    }

    @Override
    public int getWaterfallIndex() {
        return A();
    }

    @Override
    public String getLogLabel() {
        return U() + " (" + getAdUnitId() + ")";
    }

    @Override
    public void setWaterfallInfo(final MaxAdWaterfallInfoImpl waterfallInfo) {
        a(waterfallInfo);
    }

    public void a(final MaxAdWaterfallInfoImpl waterfallInfo) {
        this.waterfallInfo = waterfallInfo;
    }

    /** The bid response the ad was served with. */
    public String j() {
        return b("bid_response", (String) null);
    }

    /** The id of the load that served the ad. */
    public String f() {
        return ai();
    }

    /** The native ad the network served: none, no network serving ads in this build. */
    public com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd() {
        return null;
    }

    /** This ad, served by the given adapter. */
    public abstract a_2 a(com.applovin.impl.mediation.g_2 adapter);
}
