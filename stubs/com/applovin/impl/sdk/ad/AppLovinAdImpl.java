// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ad.AppLovinAdImpl (an ad the AppLovin network served, with
// the values MAX mediation attached to it), which the first commit does not hold.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AppLovinAdImpl extends AppLovinAdBase {

    private final Map<String, String> maxAdValues = new ConcurrentHashMap<>();

    protected AppLovinAdImpl(final JSONObject adObject, final n_2 sdk) {
        super(adObject, sdk);
    }

    /** Attaches a value of the MAX response that served the ad. */
    public void setMaxAdValue(final String key, final String value) {
        if (key != null && value != null) {
            maxAdValues.put(key, value);
        }
    }
}
