/*
 * Changes AdClickHandler so the deep-link and app-launch routes skip the parent's aa_2 checks and
 * run through two static helpers that need no instance. openDeepLinkUrl reports with the inherited
 * static adModel and adTag. launchPackage reports with its own adModel argument but the static
 * adTag, so tags come from the most recently built handler.
 */
package com.com.bytedance.overseas.sdk.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.n_2;
import com.bytedance.sdk.openadsdk.n.aa_2;

/**
 * Deep Link click handler
 */
public class DeepLinkClickHandler extends AdClickHandler {

    public DeepLinkClickHandler(Context context, AdModel adModel, String adTag) {
        super(context, adModel, adTag);
    }

    /**
     * Skips the parent's aa_2.b check and passes the package straight to launchPackage; launch
     * mode 0 still blocks the launch.
     */
    @Override
    public boolean launchApp() {
        if (clickInfo == null) {
            return false;
        }
        return launchPackage(adModel, clickInfo.getPackageName(), getContext());
    }

    /**
     * A null deep-link object returns false with no report. Otherwise it keeps the parent's rule:
     * one failure report until attempted is set.
     */
    @Override
    public boolean openDeepLink() {
        if (adModel.getDeepLink() == null) {
            return false;
        }
        //Click dlink
        if (openDeepLinkUrl(adModel.getDeepLink().getUrl(), getContext())) {
            return true;
        } else if (!clickReported || attempted.get()) {
            clickReported = true;
            AdEventReporter.reportMapDetail(getContext(), adModel, adTag, ic.StringDecoder.decode("", ""), null);
        }
        return false;
    }

    /**
     * Starts an intent for url without first checking that any activity can handle it. The start
     * event is reported before startActivity, so a throw still leaves that event sent and returns
     * false. 268435456 is the value of FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean openDeepLinkUrl(String url, Context context) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(ic.StringDecoder.decode("", ""));
                intent.setData(uri);
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                AdEventReporter.reportMapDetail(n_2.a(), adModel, adTag, ic.StringDecoder.decode("", ""), null);
                context.startActivity(intent);
                AdEventReporter.reportLabelEvent(adModel, adTag);
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * A null adModel skips the launch-mode check instead of failing; an empty package name or a
     * null launch intent from aa_2.a gives false.
     */
    public static boolean launchPackage(AdModel adModel, String pckageName, Context context) {
        if (adModel != null && adModel.getLaunchMode() == 0) {
            return false;
        }
        try {
            if (!TextUtils.isEmpty(pckageName)) {
                Intent launchIntent = aa_2.a(context, pckageName);
                if (launchIntent == null) {
                    return false;
                }

                launchIntent.putExtra(ic.StringDecoder.decode("", ""), true);
                //启动应用，需要在intent中添加Intent.FLAG_ACTIVITY_NEW_TASK属性
                if (!(context instanceof Activity)) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(launchIntent);
                //startUpApp sucess
                AdEventReporter.reportMapDetail(context, adModel, adTag, ic.StringDecoder.decode("", ""), null);
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }
}
