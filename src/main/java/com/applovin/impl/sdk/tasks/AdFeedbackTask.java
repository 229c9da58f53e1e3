/*
 * Sends a feedback postback about one ad through the PostbackTask2 flow. The base run asks
 * getPostback for the ad's postback params and calls onPostbackSkipped when there are none.
 * Otherwise it sends the request, routing a failure to reportError and a success to
 * onPostbackSuccess. addParameters adds the ad's zone id, its ad id number and a cl code to the
 * JSON it is given.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.AdInfo;
import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public class AdFeedbackTask extends PostbackTask2 {
    private final AdInfo ad;

    public AdFeedbackTask(final AdInfo ad, final SdkInstance sdk) {
        super(StringDecoder.decode("", ""), sdk);

        this.ad = ad;
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void reportError(int errorCode) {
        // The base handler runs first so its own error handling is kept; this override only adds a
        // log line naming the ad and the code.
        super.reportError(errorCode);
        if (Logger2.isLoggingEnabled()) {
            logger.error(tag, StringDecoder.decode("", "") + ad
                    + StringDecoder.decode("", "") + errorCode);
        }
    }

    @Override
    public void addParameters(final JSONObject parameters) {
        JsonUtils.putString(parameters, StringDecoder.decode("", ""), ad.getAdZone().getId());
        JsonUtils.putLong(parameters, StringDecoder.decode("", ""), ad.getAdIdNumber());

        String clCode = ad.getClCode();
        // A cl code that is not a valid string is replaced with a fixed decoded value, so the key
        // is written either way.
        if (!StringUtils.isValidString(clCode)) {
            clCode = StringDecoder.decode("", "");
        }
        JsonUtils.putString(parameters, StringDecoder.decode("", ""), clCode);
    }

    @Override
    public QueryParams getPostback() {
        return this.ad.getPostbackParams();
    }

    @Override
    public void onPostbackSuccess(JSONObject response) {
        if (Logger2.isLoggingEnabled()) {
            logger.debug(tag, StringDecoder.decode("", "") + ad);
        }
    }

    @Override
    public void onPostbackSkipped() {
        if (Logger2.isLoggingEnabled()) {
            logger.error(tag, StringDecoder.decode("", "") + ad);
        }
    }
}
