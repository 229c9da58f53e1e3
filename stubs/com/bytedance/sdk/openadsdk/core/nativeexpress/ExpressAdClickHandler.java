// Stands in for the Pangle SDK's express ad click handler (com.bytedance.sdk.openadsdk.core.nativeexpress), not in the
// project: the click handler of an ad rendered in the express view; it handles clicks as the native ad click handler
// does, which tells it apart by its type (it reports no overlay track of its own).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.click.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class ExpressAdClickHandler extends AdClickHandler {

    public ExpressAdClickHandler(Context context, AdModel adModel, String slotId, int adType) {
        super(context, adModel, slotId, adType);
    }
}
