// Stands in for the Pangle SDK's ad-model checks (com.bytedance.sdk.openadsdk.core.model), not in the project: how an
// ad's creative is to be shown, read from the model's fields.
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
}
