// Stands in for the Pangle SDK's ad-model checks (com.bytedance.sdk.openadsdk.core.model), not in the project: what
// kind of ad a model describes, read from its fields.
package com.bytedance.sdk.openadsdk.core.model;

public class AdUtils {

    /** Whether the ad renders from a template the SDK supports (a dynamic or template ad). */
    public static boolean isSupported(AdModel model) {
        return model != null && (AdModel.isDynamicAd(model) || model.isTemplateAd());
    }

    /** Whether the ad is a playable (interactive) ad. */
    public static boolean isPlayable(AdModel model) {
        return model != null && model.isInteractive();
    }

    /** Whether the ad comes with a video. */
    public static boolean isVideoModel(AdModel model) {
        return AdModel.hasVideo(model);
    }

    /** Whether the ad is a reward video the user may skip and still be rewarded. */
    public static boolean isRewardOnSkip(AdModel model) {
        return model != null && model.isRewardVideo() && model.isSkippable();
    }

    /** Whether the ad's video is kept in one of the SDK's caches, so its cache work is reported. */
    public static boolean isCacheTracked(AdModel model) {
        return model != null && model.getCacheType() > 0;
    }

    /** Whether the ad carries the package of an app it offers. */
    public static boolean hasCacheablePackage(AdModel model) {
        return model != null && model.getPackageInfo() != null;
    }

    /** Whether the ad came as a VAST video ad. */
    public static boolean isVastAd(AdModel model) {
        return model != null && model.isVastAd();
    }

    /** Whether the user already skipped the ad, so nothing more of it is shown. */
    public static boolean shouldSkip(AdModel model) {
        return model != null && model.isSkipped();
    }

    /** Whether the ad is a native ad of the PAG API: its ad info names a native ad type. */
    public static boolean isPagNative(AdModel model) {
        return model != null && model.getAdInfo() != null && model.getAdInfo().getNativeAdType() > 0;
    }

    /** Whether the ad is a playable with no video before it. */
    public static boolean isPurePlayable(AdModel model) {
        return isPlayable(model) && !AdModel.hasVideo(model);
    }

    /** Whether the ad is a video that a playable follows. */
    public static boolean isVideoPlayable(AdModel model) {
        return isPlayable(model) && AdModel.hasVideo(model);
    }

    /** Whether the ad's playable gives its reward without the user acting on it. */
    public static boolean isAutoReward(AdModel model) {
        return model != null && model.isAutoReward();
    }

    /** Whether the ad's playable gives its reward a while after it starts. */
    public static boolean isDelayedReward(AdModel model) {
        return model != null && model.isDelayedReward();
    }
}
