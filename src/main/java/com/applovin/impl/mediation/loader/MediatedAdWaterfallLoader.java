/*
 * Adds no behaviour of its own: the constructor passes all seven arguments unchanged to
 * WaterfallLoadTask and keeps its loading order.
 */
package com.applovin.impl.mediation.loader;

import android.content.Context;

import com.applovin.impl.mediation.ads.MediatedAdBase;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

import java.util.Map;

/**
 * Loads an ad response's waterfall one ad after another: {@link WaterfallLoadTask}.
 */
public class MediatedAdWaterfallLoader extends WaterfallLoadTask {

    public MediatedAdWaterfallLoader(final String adUnitId, final MaxAdFormat adFormat, final Map<String, Object> localParameters,
                                     final JSONObject response, final Context context, final SdkInstance sdk,
                                     final MediatedAdBase.MediatedAdListener listener) {
        // The arguments are handed on as given, and this class keeps no reference to any of them.
        super(adUnitId, adFormat, localParameters, response, context, sdk, listener);
    }
}
