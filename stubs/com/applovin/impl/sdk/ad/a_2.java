// Stand-in for the AppLovin SDK's full-screen ad, com.applovin.impl.sdk.ad.a_2, which the first commit does not hold.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

public class a_2 extends AppLovinAdBase {

    public a_2(final JSONObject adObject, final n_2 sdk) {
        super(adObject, sdk);
    }
}
