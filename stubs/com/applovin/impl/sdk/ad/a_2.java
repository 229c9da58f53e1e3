// Stand-in for the AppLovin SDK's full-screen ad, com.applovin.impl.sdk.ad.a_2, which the first commit does not hold:
// an ad served as HTML, with what its JSON says of it (size, type, markup, base address, load id).
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

public class a_2 extends e_2 {

    private static final AppLovinAdSize[] SIZES = {
            AppLovinAdSize.BANNER, AppLovinAdSize.LEADER, AppLovinAdSize.MREC, AppLovinAdSize.INTERSTITIAL, AppLovinAdSize.NATIVE
    };
    private static final AppLovinAdType[] TYPES = {
            AppLovinAdType.REGULAR, AppLovinAdType.INCENTIVIZED, AppLovinAdType.AUTO_INCENTIVIZED, AppLovinAdType.APP_OPEN,
            AppLovinAdType.NATIVE
    };

    public a_2(final JSONObject adObject, final n_2 sdk) {
        this(adObject, null, null, sdk);
    }

    public a_2(final JSONObject adObject, final JSONObject response, final AdSource source, final n_2 sdk) {
        super(adObject, response, source, sdk);
    }

    public AppLovinAdSize getSize() {
        final String label = JsonUtils.getString(adObject, "ad_size", "");
        for (final AppLovinAdSize size : SIZES) {
            if (size.getLabel().equalsIgnoreCase(label)) {
                return size;
            }
        }
        return AppLovinAdSize.INTERSTITIAL;
    }

    public AppLovinAdType getType() {
        final String label = JsonUtils.getString(adObject, "ad_type", "");
        for (final AppLovinAdType type : TYPES) {
            if (type.getLabel().equalsIgnoreCase(label)) {
                return type;
            }
        }
        return AppLovinAdType.REGULAR;
    }

    /** The ad's HTML. */
    public String b() {
        return JsonUtils.getString(adObject, "html", "");
    }

    /** The address the ad's HTML is loaded relative to. */
    public String aw() {
        return JsonUtils.getString(adObject, "base_url", "/");
    }

    /** The id of the load that served the ad. */
    public String N() {
        return JsonUtils.getString(adObject, "ad_load_id", "");
    }
}
