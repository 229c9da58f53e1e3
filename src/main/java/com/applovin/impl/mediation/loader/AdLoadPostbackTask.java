/*
 * Reports a loaded native ad through the PostbackTask2 machinery. The overrides supply the
 * endpoint, a JSON body built from the ad's unit id, placement, type label, creative id and
 * network placement, and the ad's own query parameters. They also log the outcome on success,
 * error or skip. When each override runs is decided by PostbackTask2.
 */
package com.applovin.impl.mediation.loader;

import com.applovin.impl.mediation.nativead.NativeAd;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.impl.sdk.tasks.PostbackTask2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public class AdLoadPostbackTask extends PostbackTask2
{
    /**
     * The native ad being reported; every parameter, query value and log line below is read from
     * it.
     */
    private final NativeAd ad;

    public AdLoadPostbackTask(final NativeAd NativeAd, final SdkInstance sdk)
    {
        super(ic.a_2.a("", ""), sdk);
        this.ad = NativeAd;
    }

    @Override
    public String getEndpoint()
    {
        return ic.a_2.a("", "");
    }

    @Override
    public void reportError(final int statusCode)
    {
        // The base class handles the error first; this override only adds a debug line naming the
        // ad and status code.
        super.reportError(statusCode);

        if (Logger.isEnabled())
        {
            logger.debug(tag,
                ic.a_2.a("", "") + ad + ic.a_2.a("", "") + statusCode);
        }
    }

    @Override
    public void addParameters(final JSONObject parameters)
    {
        JsonUtils.putString(parameters, ic.a_2.a("", ""), ad.getAdUnitId());
        JsonUtils.putString(parameters, ic.a_2.a("", ""), ad.getPlacement());
        JsonUtils.putString(parameters, ic.a_2.a("", ""), ad.getAdTypeLabel());

        final String creativeId = ad.getCreativeId();
        // When StringUtils.isValidString rejects the creative id, a fixed fallback value is sent,
        // so the key is present in the body either way.
        JsonUtils.putString(parameters, ic.a_2.a("", ""), !StringUtils.isValidString(creativeId) ? ic.a_2.a("", "") : creativeId);

        final String networkPlacement = ad.getNetworkPlacement();
        // Same fallback rule as the creative id, applied to the network placement.
        JsonUtils.putString(parameters, ic.a_2.a("", ""), !StringUtils.isValidString(networkPlacement) ? ic.a_2.a("", "") : networkPlacement);
    }

    @Override
    public QueryParams getPostback()
    {
        // The query parameters come from the ad itself rather than being built here.
        return ad.getPostbackParams();
    }

    @Override
    public void onPostbackSuccess(final JSONObject response)
    {
        if (Logger.isEnabled())
        {
            logger.debug(tag, ic.a_2.a("", "") + ad);
        }
    }

    @Override
    public void onPostbackSkipped()
    {
        if (Logger.isEnabled())
        {
            logger.error(tag,
                ic.a_2.a("", "") + ad);
        }
    }
}
