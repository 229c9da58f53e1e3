package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * The click listener of a video ad page (reward and full-screen video, playable): an ad click handler that hands each
 * tap on with the touch's source, extra data and action type (touchY, z, touchX), so the page can route it.
 */
public class PlayableTouchListener extends AdClickHandler {

    public PlayableTouchListener(Context context, AdModel adModel, String tag, int adType) {
        super(context, adModel, tag, adType);
    }

    @Override
    public void onClick(View view, float downX, float downY, float upX, float upY,
                        SparseArray<BaseClickListener.TouchCallback> touch, boolean isValid) {
        onClick(view, downX, downY, upX, upY, touch, touchY, z, touchX, isValid);
    }

    /** A tap with the touch's source, extra data and action type; unless a page routes it, the ad's click. */
    public void onClick(View view, float downX, float downY, float upX, float upY,
                        SparseArray<BaseClickListener.TouchCallback> touch, int source, int extraData, int actionType,
                        boolean isValid) {
        super.onClick(view, downX, downY, upX, upY, touch, isValid);
    }
}
