package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * The click listener of a reward page's playable and end card: a tap on them is an ad click of the page's ad.
 */
public class PlayableTouchListener extends AdClickHandler {

    public PlayableTouchListener(Context context, AdModel adModel, String slotId, int adType) {
        super(context, adModel, slotId, adType);
    }
}
