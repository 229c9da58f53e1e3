// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.AppLovinAdBase (an ad and its server JSON), which the
// first commit does not hold.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAd;
import com.iab.omid.library.applovin.adsession.VerificationScriptResource;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class AppLovinAdBase implements AppLovinAd {

    protected final JSONObject adObject;
    protected final n_2 sdk;
    private final long createdAtMillis = System.currentTimeMillis();

    protected AppLovinAdBase(final JSONObject adObject, final n_2 sdk) {
        this.adObject = adObject != null ? adObject : new JSONObject();
        this.sdk = sdk;
    }

    public n_2 getSdk() {
        return sdk;
    }

    @Override
    public long getAdIdNumber() {
        return JsonUtils.getLong(adObject, "ad_id", -1L);
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    public String getDspName() {
        return JsonUtils.getString(adObject, "dsp_name", "");
    }

    public boolean isOpenMeasurementEnabled() {
        return JsonUtils.getBoolean(adObject, "omsdk_enabled", Boolean.FALSE);
    }

    public String getOpenMeasurementContentUrl() {
        return JsonUtils.getString(adObject, "omsdk_content_url", null);
    }

    public String getOpenMeasurementCustomReferenceData() {
        return JsonUtils.getString(adObject, "omsdk_custom_reference_data", "");
    }

    public List<VerificationScriptResource> getOpenMeasurementVerificationScriptResources() {
        return new ArrayList<>();
    }
}
