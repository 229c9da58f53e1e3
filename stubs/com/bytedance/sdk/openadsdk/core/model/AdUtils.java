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
}
