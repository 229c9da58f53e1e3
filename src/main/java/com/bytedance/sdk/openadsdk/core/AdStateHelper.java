package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

/** Marks on an ad model what has been reported of it: its load (price) and its show. */
public final class AdStateHelper {

    /** The show-info bit set once the ad's load was reported. */
    public static final int LOADED = 1;

    private AdStateHelper() {
    }

    public static void markLoaded(AdModel model) {
        if (model != null) {
            model.updateShowInfo(model.getShowInfo(), LOADED);
        }
    }

    public static void markReported(AdModel model) {
        if (model != null) {
            model.recordShow();
        }
    }
}
