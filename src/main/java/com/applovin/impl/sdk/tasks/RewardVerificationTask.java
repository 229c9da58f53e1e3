/*
 * Verifies a reward with the server, reports the outcome to the reward listener and stores it on
 * the ad. Once the ad's reward validation is complete, the base class ignores later replies and
 * failures.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.AdInfo;
import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class RewardVerificationTask extends AbstractPostbackTask
{
    private final AdInfo ad;
    private final AppLovinAdRewardListener listener;

    public RewardVerificationTask(final AdInfo zone, final AppLovinAdRewardListener listener, final SdkInstance sdkInstance) {
        super(StringTable.StringDecoder.decode("", ""), sdkInstance);

        ad = zone;
        this.listener = listener;
    }

    @Override
    public boolean isAdValid() {
        // Returning true here makes the base class drop responses and errors, so the listener is
        // called only while validation is incomplete.
        return ad.isRewardValidationComplete();
    }

    @Override
    public String getEndpoint() {
        return StringTable.StringDecoder.decode("", "");
    }

    @Override
    public void reportError(int errorCode) {
        super.reportError(errorCode);
        String response = StringTable.StringDecoder.decode("", "");

        // Client errors count as rejection. A 404 calls userRewardRejected with an empty map,
        // while a 500 calls validationRequestFailed with 500.
        if (errorCode >= 400 && errorCode < 500) {
            listener.userRewardRejected(ad, Collections.emptyMap());
            response = StringTable.StringDecoder.decode("", "");
        } else {
            listener.validationRequestFailed(ad, errorCode);
        }

        // The result is stored on both error paths, after the listener call.
        ad.setRewardValidationResult(QueryParams.create(response));
    }

    @Override
    public void handleResponse(final QueryParams responseParams) {
        // The result is stored before the listener runs, whatever the reply.
        ad.setRewardValidationResult(responseParams);
        String response = responseParams.getName();
        Map<String, String> params = responseParams.getParameters();
        if (response.equals(StringTable.StringDecoder.decode("", ""))) {
            listener.userRewardVerified(ad, params);
        } else if (response.equals(StringTable.StringDecoder.decode("", ""))) {
            listener.userOverQuota(ad, params);
        } else if (response.equals(StringTable.StringDecoder.decode("", ""))) {
            listener.userRewardRejected(ad, params);
        } else {
            // Any unrecognized reply name is reported as a failed request with code -400.
            this.listener.validationRequestFailed(ad, -400);
        }
    }

    @Override
    public void addParameters(final JSONObject jsonBody) {
        JsonUtils.putString(jsonBody, StringTable.StringDecoder.decode("", ""), ad.getAdZone().getId());
        String clCode = ad.getClCode();
        // Falls back to a fixed default when the ad's code fails isValidString.
        clCode = StringUtils.isValidString(clCode) ? clCode : StringTable.StringDecoder.decode("", "");
        JsonUtils.putString(jsonBody, StringTable.StringDecoder.decode("", ""), clCode);
    }
}
