/*
 * An observer for a banner view. On load it clears the previous ad's state and installs the new
 * ad's view full-size in the container. It may add a close button, then sizes the container, posts
 * a loaded event to the main handler and marks the ad shown. On release it clears the view's ad
 * reference.
 */
package app.core2;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.overlay.CloseButtonConfig;
import ad.overlay.CloseButtonView;
import ads.webview.AdServices;
import app.remote2.AdSdk;
import app.util.WebUtils;

public final class BannerLoadListener implements Observer {
    public final BannerAdView adView;

    public BannerLoadListener(BannerAdView bannerAdView) {
        this.adView = bannerAdView;
    }

    @Override // app.core2.Observer
    public final void onAdLoaded(Object obj) {
        int i;
        BannerAd bannerAd = (BannerAd) obj;
        // The old ad's state is cleared before it is replaced, so the view holds one ad at a time.
        if (this.adView.adData != null) {
            this.adView.adData.clearState();
        }
        this.adView.adData = bannerAd;
        this.adView.adContainer.removeAllViews();
        WebUtils adUtil = AdServices.instance.utils;
        this.adView.adContainer.addView(bannerAd.view, new ViewGroup.LayoutParams(-1, -1));
        // The close button is added when the ad requires it or the configured version cutoff is not reached
        if (bannerAd.closeButtonRequired || this.adView.config.version < ((Integer) AdSdk.instance.flags.get(ConfigKeys.closeButtonVersionCutoff)).intValue()) {
            BannerAdView bannerAdView = this.adView;
            boolean c = bannerAd.isRightAligned();
            int intValue = ((Integer) AdSdk.instance.flags.get(ConfigKeys.closeButtonMargin)).intValue();
            i = intValue;
            CloseButtonConfig closeButtonConfig = new CloseButtonConfig();
            closeButtonConfig.buttonSize = 50;
            // Padding follows alignment. For a margin of 8, a right-aligned ad gets paddingLeft 8
            // and paddingRight 0, any other ad gets paddingLeft 0 and paddingRight 8, and
            // paddingBottom is 8 either way.
            closeButtonConfig.paddingLeft = true != c ? 0 : i;
            closeButtonConfig.paddingRight = true != c ? i : 0;
            closeButtonConfig.paddingBottom = i;
            CloseButtonView closeButtonView = new CloseButtonView(bannerAdView.context, closeButtonConfig, bannerAdView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 10 pins the button to the parent's top. Rule 9 or 11 aligns it to the parent's
            // left or right edge to match isRightAligned.
            layoutParams.addRule(10);
            layoutParams.addRule(true != bannerAd.isRightAligned() ? 9 : 11);
            // The button is still added but starts hidden when the response sets customClose,
            // unless the ad sets closeButtonForced.
            closeButtonView.setButtonHidden(bannerAd.response.customClose && !bannerAd.closeButtonForced);
            this.adView.adContainer.addView(closeButtonView, layoutParams);
        }
        bannerAd.host = this.adView;
        // Minimum width and height come from response info built from the banner view, so the
        // container is at least that many pixels in each direction.
        this.adView.adContainer.setMinimumHeight(BannerAdView.createResponseInfo(this.adView).heightPixels);
        this.adView.adContainer.setMinimumWidth(BannerAdView.createResponseInfo(this.adView).widthPixels);
        DensityUtil.mainHandler.post(new BannerLoadedEvent(bannerAd, this.adView));
        bannerAd.onShown();
    }

    @Override // app.core2.Observer
    public final void onRelease() {
        this.adView.adData = null;
    }
}
