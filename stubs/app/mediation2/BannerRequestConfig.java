// Stand-in for the Google Mobile Ads mediation API's configuration of a banner (or interscroller) ad load: the
// common parts (see AdapterRequestConfig) and the ad's size.
package app.mediation2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.ads2.AdSize;

public final class BannerRequestConfig extends AdapterRequestConfig {
    public final AdSize adSize;

    public BannerRequestConfig(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
            boolean isTesting, Location location, int childDirectedTag, int underAgeTag, String maxAdContentRating,
            AdSize adSize, String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, childDirectedTag,
                underAgeTag, maxAdContentRating, watermark);
        this.adSize = adSize;
    }
}
