// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads): the container of a native ad's
// views; the ad service is absent here, so no ad is ever put in it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
