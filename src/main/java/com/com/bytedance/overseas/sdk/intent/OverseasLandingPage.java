package com.com.bytedance.overseas.sdk.intent;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.lang.ref.WeakReference;

/**
 * An ad's landing page, opened in the device's browser: the ad's landing page, else its target url.
 */
public class OverseasLandingPage implements AdClickAction {

    private WeakReference<Context> contextRef;
    private final AdModel adModel;
    private boolean preload;

    private OverseasLandingPage(Context context, AdModel adModel) {
        this.contextRef = new WeakReference<>(context);
        this.adModel = adModel;
    }

    public static OverseasLandingPage create(Context context, AdModel adModel, String tag) {
        return new OverseasLandingPage(context, adModel);
    }

    /** The click action loaded ahead of an ad's click: its app link, app, store page, else landing page. */
    public static AdClickAction createAction(Context context, AdModel adModel, String tag) {
        return new AdClickHandler(context, adModel, tag);
    }

    /** Opens the page; false when there is no page, no context or no app to show it. */
    public boolean show() {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null || adModel == null) {
            return false;
        }
        String url = !TextUtils.isEmpty(adModel.getLandingPage()) ? adModel.getLandingPage() : adModel.getTargetUrl();
        return LinkLauncher.tryOpenLinks(context, url, null);
    }

    @Override
    public void perform() {
        if (!preload) {
            show();
        }
    }

    @Override
    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    @Override
    public void destroy() {
        contextRef = null;
    }

    @Override
    public void setThirdReport(boolean thirdReport) {
        setPreload(thirdReport);
    }

    @Override
    public void handleClick() {
        perform();
    }

    @Override
    public boolean openPackageDetail() {
        return false;
    }

    @Override
    public boolean launchApp() {
        return false;
    }
}
