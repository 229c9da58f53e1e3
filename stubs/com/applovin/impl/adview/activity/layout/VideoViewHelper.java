// Stand-in for the AppLovin SDK class com.applovin.impl.adview.activity.layout.VideoViewHelper, which the first commit
// does not hold: lays a video ad's views into its container (the video under, the ad's page, companion, controls and
// spinner over it), shows the page after the video and brings a view to the front.
package com.applovin.impl.adview.activity.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.AdInfo;

public class VideoViewHelper {

    private final Context context;
    private final int controlSizePx;

    public VideoViewHelper(final AdInfo ad, final Context context, final SdkInstance sdk) {
        this.context = context;
        this.controlSizePx = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    /** Lays the views into the container (a new frame when none is given); absent views are left out. */
    public void layoutViews(final View muteButton, final View skipButton, final View companionView, final View spinner,
                            final View progressBar, final View videoView, final View adView, final View muteButtonImage,
                            final ViewGroup container) {
        final ViewGroup parent = container != null ? container : new FrameLayout(context);
        add(parent, videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        add(parent, adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adView != null) {
            adView.setVisibility(View.INVISIBLE);
        }
        add(parent, companionView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        add(parent, progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        add(parent, spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        add(parent, skipButton, new FrameLayout.LayoutParams(controlSizePx, controlSizePx, Gravity.TOP | Gravity.END));
        add(parent, muteButton, new FrameLayout.LayoutParams(controlSizePx, controlSizePx, Gravity.BOTTOM | Gravity.START));
        add(parent, muteButtonImage, new FrameLayout.LayoutParams(controlSizePx, controlSizePx, Gravity.BOTTOM | Gravity.START));
    }

    private static void add(final ViewGroup parent, final View view, final ViewGroup.LayoutParams params) {
        if (view != null && view.getParent() == null) {
            parent.addView(view, params);
        }
    }

    /** Shows the page after the video: the pending view if there is one, else the ad's view. */
    public void showPostitial(final View pendingView, final View adView) {
        final View shown = pendingView != null ? pendingView : adView;
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
            shown.bringToFront();
        }
    }

    public void bringToFront(final View view) {
        if (view != null) {
            view.bringToFront();
        }
    }
}
