// Stand-in for the AppLovin MAX view com.applovin.mediation.nativeAds.MaxNativeAdView (the view a native ad is shown
// in), which the first commit does not hold.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(final Context context) {
        super(context);
    }
}
