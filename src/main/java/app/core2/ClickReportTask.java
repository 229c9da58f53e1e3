package app.core2;

import android.view.View;

/** Reports a click on a rendered native ad from the renderer's executor, with the ad's views and how it was clicked. */
public final class ClickReportTask implements Runnable {
    public final AdRenderer renderer;
    public final View view;
    public final boolean inline;
    public final int clickType;

    public ClickReportTask(AdRenderer renderer, View view, boolean inline, int clickType) {
        this.renderer = renderer;
        this.view = view;
        this.inline = inline;
        this.clickType = clickType;
    }

    @Override
    public final void run() {
        AdRenderer renderer = this.renderer;
        NativeAdView2 ad = renderer.ad;
        renderer.viewDelegate.performClickWithSource(this.view, ad.getWebView(), ad.getExtraAssets(), ad.getMainAssets(), this.inline, renderer.getScaleType(), this.clickType);
    }
}
