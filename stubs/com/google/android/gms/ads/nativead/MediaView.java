// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads): the container of a native ad's
// media; the ad service is absent here, so no ad is ever put in it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
