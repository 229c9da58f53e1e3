// Stand-in for the AppLovin SDK's full-screen layout helper under its obfuscated name
// com.applovin.impl.adview.activity.a.b_2, which the first commit does not hold: a(close, adView, parent) lays the ad's
// view and its close button into the parent, a(view) lays a further view over them.
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.sdk.n_2;

public class b_2 {

    private final Activity activity;
    private ViewGroup container;

    public b_2(final com.applovin.impl.sdk.ad.e_2 ad, final Activity activity, final n_2 sdk) {
        this.activity = activity;
    }

    public void a(final View closeButton, final View adView, final ViewGroup parent) {
        container = parent != null ? parent : new FrameLayout(activity);
        if (adView != null && adView.getParent() == null) {
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (closeButton != null && closeButton.getParent() == null) {
            container.addView(closeButton);
        }
    }

    public void a(final View view) {
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
    }
}
