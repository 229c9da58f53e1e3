package app.remote2;

import app.ads2.AdListener;

public final class StubCallbackListener extends ClientHandle {
    public final AdListener listener;

    public StubCallbackListener(AdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public final void onAdFailed() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailed();
        }
    }

    @Override
    public final void onAdClicked() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public final void onAdCompleted() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdCompleted();
        }
    }

    @Override
    public final void onAdLoaded() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdImpression() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    @Override
    public final void onAdSwipe() {
    }

    @Override
    public final void onAdMetadata(AdErrorParcel adErrorParcel) {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdMetadata(adErrorParcel.toLoadAdError());
        }
    }

    @Override
    public final void onAdError(int i) {
    }
}
