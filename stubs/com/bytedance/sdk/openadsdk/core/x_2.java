// Stands in for the Pangle SDK's landing-page opener under its minified name (com.bytedance.sdk.openadsdk.core.x),
// not in the project. The SDK's own web page screen is absent, so the ad's page opens in the device's browser.
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l_2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public final class x_2 {

    private x_2() {
    }

    /** Opens url for the ad of the given slot type and tag; false when there is no url or nothing can open it. */
    public static boolean a(Context context, String url, AdModel adModel, int slotType, String tag, boolean fromClick) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            l_2.b("LandingPage", "no page opened for " + tag, e);
            return false;
        }
    }
}
