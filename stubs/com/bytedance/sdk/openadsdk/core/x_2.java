// Stands in for the Pangle SDK's landing-page opener under its minified name (com.bytedance.sdk.openadsdk.core.x),
// not in the project. The SDK's own web page screen is absent, so the ad's page opens in the device's browser.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.com.bytedance.overseas.sdk.intent.LinkLauncher;

public final class x_2 {

    private x_2() {
    }

    /** Opens url for the ad of the given slot type and tag; false when there is no url or nothing can open it. */
    public static boolean a(Context context, String url, AdModel adModel, int slotType, String tag, boolean fromClick) {
        return LinkLauncher.tryOpenLinks(context, url, null);
    }
}
