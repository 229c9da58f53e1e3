// Stands in for the Pangle SDK's ad-model checks for its pages (com.bytedance.sdk.openadsdk.core.model), not in the
// project: how a reward page shows an ad, read from the model's fields.
package com.bytedance.sdk.openadsdk.core.model;

public class AdModelUtils {

    /** Whether the ad renders as an express (template) ad. */
    public static boolean isExpress(AdModel model) {
        return model != null && model.isTemplateAd();
    }

    /** Whether the ad shows an image where a video would play: it has no video, only an image. */
    public static boolean isImageAd(AdModel model) {
        return model != null && !AdModel.hasVideo(model) && model.getImageInfo() != null;
    }
}
