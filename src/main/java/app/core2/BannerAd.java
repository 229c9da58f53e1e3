package app.core2;

import android.view.View;

import ad.overlay.OverlayListener;

/**
 * A loaded banner: the ad web view that renders it, whether its close button must show (or show even when the ad
 * draws its own), on which side it sits, and the banner view that hosts it.
 */
public final class BannerAd extends AdData {
    public final Config renderer;
    public final View view;
    public final boolean closeButtonRequired;
    public final boolean closeButtonForced;
    public final boolean rightAligned;
    public OverlayListener host;

    public BannerAd(RemoteConfig2 response, int refreshInterval, AdServiceProxy2 serviceProxy, Config renderer,
            boolean closeButtonRequired, boolean closeButtonForced, boolean rightAligned) {
        super(response, refreshInterval, serviceProxy);
        this.renderer = renderer;
        this.view = renderer.getView();
        this.closeButtonRequired = closeButtonRequired;
        this.closeButtonForced = closeButtonForced;
        this.rightAligned = rightAligned;
    }

    public boolean isRightAligned() {
        return this.rightAligned;
    }

    public void onShown() {
        this.renderer.setVisible(true);
    }

    @Override
    public void destroy() {
        this.renderer.destroy();
    }
}
