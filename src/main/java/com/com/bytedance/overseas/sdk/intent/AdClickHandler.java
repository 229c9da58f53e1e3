/*
 * Turns an ad click into an attempt to open something on the device. It tries, in order, the ad
 * model's deep link, launching the advertised app's package, and a package page opened through a
 * link built from the package name. If none works and the ad has no app info, it hands the target
 * URL to x_2.a. Each successful route reports an event through AdEventReporter with the model and
 * tag. The model, tag and install flag are static, so every handler shares them, and the static
 * methods use whatever the most recent constructor or check stored.
 */
package com.com.bytedance.overseas.sdk.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l_2;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.n_2;
import com.bytedance.sdk.openadsdk.core.x_2;
import com.bytedance.sdk.openadsdk.n.aa_2;

import text.StringConcat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ad click processing class
 */
public class AdClickHandler implements AdClickAction {
    /**
     * Static but assigned through this in every constructor, so a later handler replaces the model
     * seen by earlier handlers and by the static methods.
     */
    public static AdModel adModel;
    public static String adTag;
    /**
     * Null until checkAppInstalled runs; startPackageLink treats null the same as false when it
     * fills its report map.
     */
    public static Boolean appInstalled;
    /**
     * Set once the deep-link failure event has been reported; together with attempted it controls
     * whether that event is sent again.
     */
    public boolean clickReported = false;
    /**
     * Set by openPackageDetail and by a successful deep link; while it is true, every failed
     * openDeepLink reports its failure event again.
     */
    public final AtomicBoolean attempted = new AtomicBoolean(false);
    public AdModel.AppInfo clickInfo;
    /**
     * Held weakly so the handler does not keep an Activity alive; destroy drops the reference
     * entirely.
     */
    private WeakReference<Context> contextRef;

    private boolean thirdReport = false;

    public AdClickHandler(Context context, AdModel adModel, String adTag) {
        this.contextRef = new WeakReference<>(context);
        this.adModel = adModel;
        this.clickInfo = adModel.getAppInfo();
        this.adTag = adTag;
        l_2.b(ic.StringDecoder.decode("", ""), adTag, StringConcat.concat("", "", new StringBuilder(), adTag));
        // Gives the n_2 holder this context when it has none, so getContext has a fallback after
        // the weak reference clears.
        if (n_2.a() == null) {
            n_2.a(context);
        }
    }

    /**
     * Tries three routes and returns true on the first that starts an activity. First it tries the
     * deep link if it contains a required marker. Next it tries a package-page intent pinned to
     * one handler package that is both resolvable and launchable. Last it tries the same intent
     * with no package restriction. Exceptions in the first two routes are swallowed and the next
     * route runs; only the last route's failure returns false.
     */
    public static boolean startPackageLink(Context context, String deeplink, String packageName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ic.StringDecoder.decode("", ""), appInstalled != null && appInstalled ? ic.StringDecoder.decode("", "") : ic.StringDecoder.decode("", ""));
        // Strips a marker substring from the shared tag; because adTag is static, the stripped
        // value stays for later reports from any handler.
        if (!TextUtils.isEmpty(adTag) && adTag.contains(ic.StringDecoder.decode("", ""))) {
            adTag = adTag.replace(ic.StringDecoder.decode("", ""), "");
        }

        if (!TextUtils.isEmpty(deeplink) && deeplink.contains(ic.StringDecoder.decode("", ""))) {
            try {
                Intent intent = new Intent(ic.StringDecoder.decode("", ""), Uri.parse(deeplink));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                l_2.c(ic.StringDecoder.decode("", ""), ic.StringDecoder.decode("", ""));
                l_2.c(ic.StringDecoder.decode("", ""), ic.StringDecoder.decode("", "") + deeplink);
                AdEventReporter.reportMapDetail(context, adModel, adTag, ic.StringDecoder.decode("", ""), map);
                l_2.b(ic.StringDecoder.decode("", ""), adTag, map.toString());
                return true;
            } catch (Throwable e) {
            }
        }

        // Checked only after the deep-link route, so a null context with a matching deep link
        // throws inside the first try, is swallowed, and then returns false here.
        if (context == null || packageName == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        l_2.c(ic.StringDecoder.decode("", ""), ic.StringDecoder.decode("", "") + packageName);

        try {
            Intent intent = new Intent(ic.StringDecoder.decode("", ""));
            Uri intentData = Uri.parse(ic.StringDecoder.decode("", "") + packageName);
            intent.setData(intentData);

            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            // A match needs a resolved activity from the expected package that also has a launch
            // intent; otherwise the loop ends and the unrestricted fallback below runs.
            for (ResolveInfo info : resolveInfos) {
                if (info.activityInfo.packageName.equals(ic.StringDecoder.decode("", ""))
                        && context.getPackageManager().getLaunchIntentForPackage(ic.StringDecoder.decode("", "")) != null) {
                    Intent compatible = new Intent(ic.StringDecoder.decode("", ""));
                    compatible.setData(intentData);
                    compatible.setPackage(ic.StringDecoder.decode("", ""));
                    // A non-Activity context needs a new task to start an activity
                    if (!(context instanceof Activity)) {
                        compatible.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(compatible);
                    // Adds a route entry to the same map that already holds the install flag, then
                    // reports it.
                    map.put(ic.StringDecoder.decode("", ""), ic.StringDecoder.decode("", ""));
                    AdEventReporter.reportMapDetail(context, adModel, adTag, ic.StringDecoder.decode("", ""), map);
                    return true;
                }
            }
        } catch (Throwable e) {
        }

        // Fallback without a package restriction
        try {
            // Builds the same link from packageName but lets the system choose any handler;
            // NEW_TASK is set whatever the context type.
            Intent intent = new Intent(ic.StringDecoder.decode("", ""), Uri.parse(ic.StringDecoder.decode("", "") + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            map.put(ic.StringDecoder.decode("", ""), ic.StringDecoder.decode("", ""));
            AdEventReporter.reportMapDetail(context, adModel, adTag, ic.StringDecoder.decode("", ""), map);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }


    @Override
    public void setThirdReport(boolean thirdReport) {
        this.thirdReport = thirdReport;
    }

    /**
     * Stops at the first route that succeeds: openDeepLink, launchApp, openPackageDetail, then
     * x_2.a with the target URL only when the ad has no app info. Does nothing when neither the
     * weak context nor n_2.a() is available.
     */
    @Override
    public void handleClick() {
        if (getContext() == null) {
            return;
        }

        if (openDeepLink()) {
            // Marks the attempt, so a later failed openDeepLink on this handler reports its
            // failure event again.
            attempted.set(true);
            return;
        }

        if (launchApp()) {
            return;
        }

        if (openPackageDetail()) {
            return;
        }

        if (adModel.getAppInfo() == null && adModel.getTargetUrl() != null) {
            x_2.a(this.getContext(), adModel.getTargetUrl(), adModel, aa_2.a(adTag), adTag, true);
        }
    }

    @Override
    public void perform() {
        handleClick();
    }

    @Override
    public void setPreload(boolean preload) {
        setThirdReport(preload);
    }

    @Override
    public void destroy() {
        contextRef = null;
    }


    /**
     * Sets attempted before trying, even when clickInfo is null. It passes the download URL as the
     * deep link, with the package name, to startPackageLink.
     */
    @Override
    public boolean openPackageDetail() {
        attempted.set(true);
        return clickInfo != null && openPackageLink(this.getContext(), clickInfo.getDownloadUrl(), clickInfo.getPackageName());
    }

    public boolean openPackageLink(Context context, String deeplink, String packageName) {
        return startPackageLink(context, deeplink, packageName);
    }

    /**
     * Sets the shared appInstalled flag by querying activities for a fixed intent and looking for
     * one fixed package; no match or any exception leaves it false.
     */
    public static void checkAppInstalled(Context mContext) {
        Intent intent = new Intent(ic.StringDecoder.decode("", ""));
        Uri data = Uri.parse(ic.StringDecoder.decode("", ""));
        intent.setData(data);
        try {
            List<ResolveInfo> resolveInfos = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : resolveInfos) {
                if (info.activityInfo.packageName.equals(ic.StringDecoder.decode("", ""))) {
                    appInstalled = Boolean.TRUE;
                    return;
                }
            }
        } catch (Throwable ignored) {
            appInstalled = Boolean.FALSE;
        }
        appInstalled = Boolean.FALSE;
    }

    /**
     * Launches only when app info exists, the launch mode is not 0 and aa_2.b accepts the package.
     * The launch intent comes from aa_2.a and gets a boolean extra before it starts; no NEW_TASK
     * flag is added on this path.
     */
    @Override
    public boolean launchApp() {
        if (clickInfo == null) {
            return false;
        }
        if (adModel != null && adModel.getLaunchMode() == 0) {
            return false;
        }
        String pckageName = clickInfo.getPackageName();
        if (!TextUtils.isEmpty(pckageName) && aa_2.b(getContext(), pckageName)) {
            Intent launchIntent = aa_2.a(getContext(), pckageName);
            if (launchIntent == null) {
                return false;
            }
            launchIntent.putExtra(ic.StringDecoder.decode("", ""), true);
            try {
                getContext().startActivity(launchIntent);
                AdEventReporter.reportMapDetail(getContext(), adModel, adTag, ic.StringDecoder.decode("", ""), null);
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Opens the ad's deep link only when aa_2.a accepts the intent for the current context. The
     * start event is reported before startActivity, so it is sent even if starting then throws.
     * Any failure, including an empty URL, falls through to the failure report below.
     */
    public boolean openDeepLink() {
        if (adModel.getDeepLink() != null) {
            String deeplinkUrl = adModel.getDeepLink().getUrl();
            if (!TextUtils.isEmpty(deeplinkUrl)) {
                Uri uri = Uri.parse(deeplinkUrl);
                Intent intent = new Intent(ic.StringDecoder.decode("", ""));
                intent.setData(uri);
                if (aa_2.a(getContext(), intent)) {
                    if (!(getContext() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        AdEventReporter.reportMapDetail(n_2.a(), adModel, adTag, ic.StringDecoder.decode("", ""), null);
                        getContext().startActivity(intent);
                        AdEventReporter.reportLabelEvent(adModel, adTag);
                        return true;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            // The first failure always reports; later failures report again only once attempted
            // has been set.
            if (!clickReported || attempted.get()) {
                clickReported = true;
                AdEventReporter.reportMapDetail(getContext(), adModel, adTag, ic.StringDecoder.decode("", ""), null);
            }
        }
        return false;
    }

    /**
     * Prefers the weakly held context and falls back to n_2.a(), which can itself be null.
     */
    public Context getContext() {
        return (contextRef != null && contextRef.get() != null) ? contextRef.get() : n_2.a();
    }
}
