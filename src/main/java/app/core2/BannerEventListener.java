package app.core2;

/** Told when a banner's ad was closed. */
public interface BannerEventListener {
    void onAdClosed();
}
