package com.applovin.impl.mediation.loader;

import android.content.Context;

import com.applovin.impl.mediation.ads.MediatedAdBase;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

import java.util.Map;

/**
 * The loader the parallel-loading setting picks. No network's adapter ships in this build, so every ad of the waterfall
 * answers at once and loading them side by side comes to the same as {@link WaterfallLoadTask}'s order, which it uses.
 */
public class MediatedAdParallelLoader extends WaterfallLoadTask {

    public MediatedAdParallelLoader(final String adUnitId, final MaxAdFormat adFormat, final Map<String, Object> localParameters,
                                    final JSONObject response, final Context context, final SdkInstance sdk,
                                    final MediatedAdBase.MediatedAdListener listener) {
        super(adUnitId, adFormat, localParameters, response, context, sdk, listener);
    }
}
