// Stand-in for the AppLovin SDK's served ad under its obfuscated name com.applovin.impl.sdk.ad.e_2, which the first
// commit does not hold: an ad the AppLovin network served (AdInfo), with its zone and the full response it came in.
// No ad is served in this build.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

public abstract class e_2 extends AppLovinAdImpl implements AdInfo {

    private final JSONObject fullResponse;
    private final AdSource source;
    private QueryParams rewardValidationResult;

    protected e_2(final JSONObject adObject, final JSONObject fullResponse, final AdSource source, final n_2 sdk) {
        super(adObject, sdk);
        this.fullResponse = fullResponse != null ? fullResponse : new JSONObject();
        this.source = source;
    }

    public JSONObject getOriginalFullResponse() {
        return fullResponse;
    }

    @Override
    public String getAdIdentifier() {
        return JsonUtils.getString(adObject, "ad_identifier", null);
    }

    @Override
    public d_2 getAdZone() {
        return d_2.a(JsonUtils.getString(adObject, "zone_id", ""),
                MaxAdFormat.formatFromString(JsonUtils.getString(adObject, "ad_format", null)));
    }

    @Override
    public String getClCode() {
        return JsonUtils.getString(adObject, "clcode", "");
    }

    @Override
    public QueryParams getPostbackParams() {
        return null;
    }

    @Override
    public boolean isRewardValidationComplete() {
        return rewardValidationResult != null;
    }

    @Override
    public void setRewardValidationResult(final QueryParams result) {
        rewardValidationResult = result;
    }
}
