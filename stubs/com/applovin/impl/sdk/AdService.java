// Stand-in for the AppLovin SDK's ad service (com.applovin.impl.sdk), which the first commit does not hold: on a video
// ad's click it opens the click's destination. The ad network is absent in this build, so the click is not tracked.
package com.applovin.impl.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;

import com.applovin.impl.sdk.ad.AdInfo;
import com.applovin.impl.sdk.utils.Utils;

public class AdService {

    private final SdkInstance sdk;

    public AdService(final SdkInstance sdk) {
        this.sdk = sdk;
    }

    /** Opens the clicked video ad's destination (the presenter and point are the click's source). */
    public void trackAndLaunchVideoClick(final AdInfo ad, final Uri destination, final PointF point, final Object presenter,
                                         final Context context) {
        Utils.openUri(context, destination, ad.getSdk());
    }
}
