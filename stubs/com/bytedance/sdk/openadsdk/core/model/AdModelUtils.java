// Stands in for the Pangle SDK's ad-model checks for its pages (com.bytedance.sdk.openadsdk.core.model), not in the
// project: how a reward page shows an ad and which end card it shows, read from the model's fields.
package com.bytedance.sdk.openadsdk.core.model;

public class AdModelUtils {

    /** Whether the ad names a scale mode for its video, so the video is fit into its container. */
    public static boolean shouldFitVideo(AdModel model) {
        return model != null && model.getScaleMode() > 0;
    }

    /** Whether the ad renders as an express (template) ad. */
    public static boolean isExpress(AdModel model) {
        return model != null && model.isTemplateAd();
    }

    /** Whether the ad shows an image where a video would play: it has no video, only an image. */
    public static boolean isImageAd(AdModel model) {
        return model != null && !AdModel.hasVideo(model) && model.getImageInfo() != null;
    }

    /** A playable ad with no video: the page is the playable alone. */
    public static boolean isPlayableOnly(AdModel model) {
        return model != null && model.isInteractive() && !AdModel.hasVideo(model);
    }

    /** An ad with neither video nor playable: the page is the end card alone. */
    public static boolean isEndCardOnly(AdModel model) {
        return model != null && !model.isInteractive() && !AdModel.hasVideo(model);
    }

    /** The end card is the ad's landing page (template 5). */
    public static boolean isLandingPageEndCard(AdModel model) {
        return model != null && model.getTemplateType() == 5;
    }

    /** The end card is the ad's image (template 1 or 3). */
    public static boolean isImageEndCard(AdModel model) {
        return model != null && (model.getTemplateType() == 1 || model.getTemplateType() == 3);
    }
}
