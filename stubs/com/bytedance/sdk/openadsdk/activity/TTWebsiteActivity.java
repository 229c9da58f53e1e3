// Stands in for the Pangle SDK's in-app website page (com.bytedance.sdk.openadsdk.activity), not in the project: the
// ad web view is a stand-in here (it loads nothing remote), so the ad's page opens in the device's browser instead.
package com.bytedance.sdk.openadsdk.activity;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.com.bytedance.overseas.sdk.intent.OverseasLandingPage;

public class TTWebsiteActivity {

    public static void open(Context context, AdModel adModel, String tag) {
        OverseasLandingPage.create(context, adModel, tag).show();
    }
}
