// Stand-in for the Google Mobile Ads client's native ad class (app.nativead.AdInstance) that the SDK's native ad
// wrapper extends, and its image type. It carries nothing of its own: the wrapper answers each part of the ad from
// the ad service, which is absent here.
package app.nativead;

import app.ads2.ResponseInfo;

public abstract class AdInstance {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAdImage getStarRating();

    public abstract ResponseInfo getIcon();

    public abstract Object getMediaView();

    /** One image of a native ad. */
    public abstract static class NativeAdImage {
    }
}
