// Stand-in for the Google Mobile Ads mediation API's configuration of a interstitial ad load (see AdapterRequestConfig).
package app.mediation2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public final class InterstitialRequestConfig extends AdapterRequestConfig {
    public InterstitialRequestConfig(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
            boolean isTesting, Location location, int childDirectedTag, int underAgeTag, String maxAdContentRating,
            String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, childDirectedTag,
                underAgeTag, maxAdContentRating, watermark);
    }
}
