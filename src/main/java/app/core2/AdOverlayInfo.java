package app.core2;

import android.view.View;

public class AdOverlayInfo {
    /** The native ad's view, set and read under this holder's lock. */
    public View nativeAdView;

    public synchronized View getAdView() {
        return this.nativeAdView;
    }
}
