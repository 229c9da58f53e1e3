/*
 * Records a WebView ad page's loading lifecycle and reports it as analytics events for an ad. The
 * hosting WebView client forwards its callbacks (start, progress, commit-visible, finished, error,
 * release) into this tracker. Those calls share timestamps, a page state code and one-shot
 * AtomicBoolean flags so that most events fire once per tracker. onReceivedError must run before
 * onPageFinished for the finish to take the error branch. Page script feeds the read percentage
 * back through the registered JsBridge, and every event goes through reportEventWithDuration,
 * which drops everything unless tracking is enabled and an ad model is present.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.HttpCallback;
import com.bytedance.sdk.component.download.BaseDownloadTask;
import com.bytedance.sdk.component.download.FormRequest;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.WebViewHelper;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.core.settings.SettingsConfig;
import com.bytedance.sdk.openadsdk.core.video.cache.VideoCache;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.net.ImageLoaderManager;

import stringtable.StringDecoder;
import textutil.StringJoin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView 事件追踪，包括打开及完成事件
 */
public class WebViewTracker {

    /**
     * Ascending progress percentages; progressIndex points at the next one not yet reported, so
     * each is reported at most once.
     */
    private static final int[] progressThresholds = {10, 30, 50, 75, 100};
    private final AdModel adInfo;
    /**
     * Holds the last value the page sent through JsBridge.readPercent, already clamped to 0..100.
     * It is atomic because that bridge call arrives on a WebView background thread.
     */
    private final AtomicInteger maxReadPercent;
    private int progressIndex;
    /**
     * -1 means absent; only other values are added to progress and screenshot reports.
     */
    private long extraId;
    /**
     * 1 is the initial state, onPageFinished sets 2 unless an error already set 3, and
     * onReceivedError sets 3 unless the page is already 2.
     */
    private int pageType;
    private EventReporter pageListener;
    private final AtomicBoolean commitReported;
    /**
     * Shared by onPageFinished and release: whichever runs first wins, so release sends its timed
     * event only if no finish was processed.
     */
    private final AtomicBoolean finishReported;
    private boolean resendOnFail;
    /**
     * Makes reportLoadError fire once, whether it is triggered by progress reaching 100 or by
     * onPageFinished.
     */
    private final AtomicBoolean errorReported;
    private int errorCode;
    private String failingUrl;
    private String errorDescription;
    private String pageUrl;
    private long resumeTime;
    private long pauseTime;
    private long firstProgressTime;
    private long finishTime;
    /**
     * Gates every event report and the script injection in onPageFinished.
     */
    private boolean trackingEnabled;
    private final Context appContext;
    private final boolean reserved;
    private long startTime;
    private WebView webView;
    private boolean scriptInjected;
    private boolean interactionAllowed;

    public WebViewTracker(AdModel adInfo, WebView webView) {
        this.reserved = false;
        this.progressIndex = 0;
        this.extraId = -1L;
        this.pageType = 1;
        this.commitReported = new AtomicBoolean(false);
        this.finishReported = new AtomicBoolean(false);
        this.errorReported = new AtomicBoolean(false);
        this.errorCode = -1;
        this.pageUrl = StringDecoder.decode("", "");
        this.resumeTime = 0;
        this.pauseTime = 0;
        this.firstProgressTime = 0;
        this.finishTime = 0;
        this.startTime = 0;
        this.maxReadPercent = new AtomicInteger(0);
        this.scriptInjected = false;
        this.trackingEnabled = false;
        this.interactionAllowed = false;
        this.appContext = AdSdkManager2.getContext();

        this.adInfo = adInfo;
        this.webView = webView;
        if (webView == null) {
            return;
        }
        // The bridge is registered under the same name that release removes.
        webView.addJavascriptInterface(new JsBridge(), StringDecoder.decode("", ""));
        if (adInfo != null && adInfo.getExtras() != null) {
            // optLong falls back to -1 when the key is missing, which keeps the "absent" value.
            this.extraId = adInfo.getExtras().optLong(StringDecoder.decode("", ""), -1L);
        }
    }

    // Accessors used by the inner callbacks
    public static WebView getWebView(WebViewTracker tracker) {
        // Static accessors let the anonymous callbacks and JsBridge reach tracker state.
        return tracker.webView;
    }

    public static AtomicInteger getMaxReadPercent(WebViewTracker tracker) {
        return tracker.maxReadPercent;
    }

    public void onPageStart() {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // startTime is set only on the first start, so release measures from the earliest start,
        // while resumeTime is refreshed on every start.
        if (this.startTime == 0) {
            this.startTime = System.currentTimeMillis();
        }
        this.resumeTime = System.currentTimeMillis();
    }

    public void reportStayDuration() {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (!StringDecoder.decode("", "").equals(this.pageUrl)) {
            if (!StringDecoder.decode("", "").equals(this.pageUrl)) {
                if (!StringDecoder.decode("", "").equals(this.pageUrl)) {
                    if (!StringDecoder.decode("", "").equals(this.pageUrl)) {
                        return;
                    }
                }
            }
        }
        // Returns unless the page has finished successfully (state 2) and either a pause time was
        // recorded or interaction is not allowed.
        if (!(this.pageType == 2) || !(this.pauseTime > 0 || !isInteractionAllowed())) {
            return;
        }
        // Measured from the later of the resume and pause times, e.g. resume 1000, pause 5000 and
        // now 9000 give 4000 ms. The result is capped at 600000 ms, so a 15-minute stay is
        // reported as 10 minutes.
        long stay = System.currentTimeMillis() - Math.max(this.resumeTime, this.pauseTime);
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode("", ""), this.pageType);
            params.put(StringDecoder.decode("", ""), this.maxReadPercent.get());
            params.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.putOpt(StringDecoder.decode("", ""), 0);
        } catch (JSONException ignored) {
        }
        reportEventWithDuration(StringDecoder.decode("", ""), params, Math.min(stay, (long) 600 * 1000));
    }

    public void release() {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Nulling webView lets the asynchronous script callback in onPageFinished see that the
        // tracker was released and skip loading.
        if (webView != null) {
            webView.removeJavascriptInterface(StringDecoder.decode("", ""));
            webView = null;
        }
        if (finishReported.compareAndSet(false, true)) {
            AdEventReporter.reportTimedEvent(appContext, adInfo, pageUrl, System.currentTimeMillis() - startTime);
        }
    }

    public static String resolveScript(WebViewTracker tracker, String script) {
        return tracker.buildScript(script);
    }

    public EventReporter getPageListener() {
        return pageListener;
    }

    private String buildScript(String script) {
        return StringJoin.join("", "", new StringBuilder(), script);
    }

    public AdModel getAdInfo() {
        return adInfo;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setPageUrl(String url) {
        // Null or empty URLs are ignored, so the previous page URL stays in use.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.pageUrl = url;
    }

    public void setPageListener(EventReporter pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public WebViewTracker setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
        return this;
    }

    public void onProgressChanged(WebView webView, int progress) {
        if (webView == null) {
            return;
        }
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + progress);
        // The else-if means a first call that already reports 100 stamps only firstProgressTime.
        // finishTime then stays 0, the derived duration is not positive, and it is left out of the
        // log.
        if (firstProgressTime == 0 && progress > 0) {
            firstProgressTime = System.currentTimeMillis();
        } else if (finishTime == 0 && progress == 100) {
            finishTime = System.currentTimeMillis();
        }

        // Runs only while thresholds remain and the page URL equals one of several fixed values.
        if (this.progressIndex != progressThresholds.length
                && (StringDecoder.decode("", "").equals(this.pageUrl)
                || StringDecoder.decode("", "").equals(this.pageUrl)
                || StringDecoder.decode("", "").equals(this.pageUrl)
                || StringDecoder.decode("", "").equals(this.pageUrl))) {
            // Example: with progressIndex 0 and progress 60, the thresholds 10, 30 and 50 are
            // reported and progressIndex becomes 3. Thresholds 75 and 100 are skipped until
            // progress reaches them.
            for (int i = this.progressIndex; i < progressThresholds.length; i++) {
                if (progress < progressThresholds[this.progressIndex]) {
                    continue;
                }
                ++this.progressIndex;

                JSONObject params = new JSONObject();
                try {
                    params.put(StringDecoder.decode("", ""), webView.getUrl());
                    if (this.extraId != -1L) {
                        params.put(StringDecoder.decode("", ""), this.extraId);
                    }
                    params.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    params.putOpt(StringDecoder.decode("", ""), 0);
                    params.put(StringDecoder.decode("", ""), progressThresholds[i]);
                } catch (Exception ignored) {
                }
                reportEvent(StringDecoder.decode("", ""), params);
            }
        }
        if (progress == 100) {
            // Load time from first progress to 100, capped at 600000 ms; errorReported keeps it to
            // one report.
            reportLoadError(webView.getUrl(), StringDecoder.decode("", ""), Math.min(this.finishTime - this.firstProgressTime, ((long) 600 * 1000)));
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void reportLoadError(String url, String func, long value) {
        if (this.errorReported.compareAndSet(false, true)) {
            JSONObject logData = new JSONObject();
            try {
                logData.put(StringDecoder.decode("", ""), url);
                logData.put(StringDecoder.decode("", ""), func);
            } catch (Throwable ignored) {
            }
            reportEventWithDuration(StringDecoder.decode("", ""), logData, value);
        }
    }

    public void onPageCommitVisible(WebView webView, String url, Bitmap bitmap) {
        // The listener is notified on every call, but the event below is sent only once.
        if (this.pageListener != null) {
            this.pageListener.onPageStarted();
        }

        if (this.commitReported.compareAndSet(false, true)) {
            JSONObject params = new JSONObject();
            try {
                params.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                params.putOpt(StringDecoder.decode("", ""), 0);
            } catch (Exception ignored) {
            }
            reportEvent(StringDecoder.decode("", ""), params);
        }
    }

    public void onPageFinished(final WebView webView, String finishedUrl, boolean fetchScript) {
        if (this.pageListener != null) {
            this.pageListener.onPageFinished();
        }
        // The tracking script is injected at most once, and only while tracking is enabled.
        if (webView != null && !this.scriptInjected) {
            if (trackingEnabled) {
                this.scriptInjected = true;
                WebViewHelper.load(webView, StringDecoder.decode("", ""));
            }
        }
        // Only the first finish reports; later calls return after notifying the listener and
        // possibly injecting the script.
        if (this.finishReported.compareAndSet(false, true)) {
            if (this.pageType != 3) {
                this.pageType = 2;
            }
            // Resetting resumeTime makes the stay duration count from the finish.
            this.resumeTime = System.currentTimeMillis();
        } else {
            return;
        }
        JSONObject params;
        if (this.pageType == 2) {
            // Uses the stamps from onProgressChanged; both are 0 if progress was never reported.
            long duration = this.finishTime - this.firstProgressTime;

            params = new JSONObject();
            try {
                params.put(StringDecoder.decode("", ""), this.errorCode);
                params.put(StringDecoder.decode("", ""), this.failingUrl);
                params.put(StringDecoder.decode("", ""), this.errorDescription);
                params.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                params.putOpt(StringDecoder.decode("", ""), 0);
            } catch (Exception ignored) {
            }
            try {
                // An optional remote script is fetched only when the caller asks for it and the
                // settings supply a non-empty, enabled URL. The surrounding Throwable catch keeps
                // a failure here from stopping the reports below.
                SettingsConfig settingsConfig = AdSdkManager2.getSettings().getWebSettings();
                if (fetchScript && !TextUtils.isEmpty(settingsConfig.url) && settingsConfig.enabled) {
                    String url = settingsConfig.url;
                    FormRequest apiRequest = ImageLoaderManager.getInstance().getImageLoader().createFormRequest();
                    apiRequest.setUrl(url);
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    apiRequest.setParams(dataMap);
                    apiRequest.enqueue(new HttpCallback() {
                        @Override
                        public void onResponse(BaseDownloadTask request, ApiResponse response) {
                            JSONObject object = new JSONObject();
                            try {
                                object.putOpt(StringDecoder.decode("", ""), adInfo.getAppName());
                                object.putOpt(StringDecoder.decode("", ""), adInfo.getAppName());
                                object.put(StringDecoder.decode("", ""), adInfo.getAppVersion());
                                // A fixed placeholder in the response body is replaced with JSON
                                // holding the ad's app name and version. The body is then passed
                                // through buildScript.
                                String body = (response.getBody()).replace(StringDecoder.decode("", ""), object.toString());
                                if (!TextUtils.isEmpty(body)) {
                                    final String script = resolveScript(WebViewTracker.this, body);
                                    if (!TextUtils.isEmpty(script) && getWebView(WebViewTracker.this) != null) {
                                        // WebView methods must be called on the main thread, but
                                        // this network callback may run elsewhere.
                                        ThreadHelper.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                WebViewHelper.load(getWebView(WebViewTracker.this), script);
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                            }
                        }

                        @Override
                        public void onFailure(BaseDownloadTask request, IOException e) {
                            Logger2.debug(StringDecoder.decode("", ""), e.toString());
                        }
                    });
                }
            } catch (Throwable ignored) {
            }
            // Cap at 600000 ms, as for the other durations.
            long cappedDuration = Math.min(duration, ((long) 600 * 1000));
            reportEventWithDuration(StringDecoder.decode("", ""), params, cappedDuration);
            // Has an effect only if progress reaching 100 did not already send the load report.
            reportLoadError(finishedUrl, StringDecoder.decode("", ""), cappedDuration);
        } else {
            // Error state: the recorded error code, URL and description are reported without a
            // duration.
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode("", ""), this.errorCode);
                params.put(StringDecoder.decode("", ""), this.failingUrl);
                params.put(StringDecoder.decode("", ""), this.errorDescription);
                params.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                params.putOpt(StringDecoder.decode("", ""), 0);
            } catch (Exception ignored) {
            }
            reportEvent(StringDecoder.decode("", ""), params);
            // Reuses the same params object, which the first report has already extended with two
            // flags. Two keys are removed before the second event is sent.
            if (this.resendOnFail) {
                params.remove(StringDecoder.decode("", ""));
                params.remove(StringDecoder.decode("", ""));
                reportEvent(StringDecoder.decode("", ""), params);
            }
        }
    }

    public void onReceivedError(WebView webView, int errorCode, String failingUrl, String errorDescription, String denyListItem, boolean resendOnFail) {
        if (this.pageListener != null) {
            this.pageListener.onReceivedError();
        }

        // An error whose deny-list item starts with a fixed prefix does not move the page into the
        // error state. Every error still overwrites the stored details, so the last error wins.
        boolean matchesPrefix = denyListItem != null && denyListItem.startsWith(StringDecoder.decode("", ""));
        if (!matchesPrefix && this.pageType != 2) {
            this.pageType = 3;
        }
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
        this.errorDescription = errorDescription;
        this.resendOnFail = resendOnFail;
    }


    public void captureScreenshot(SSWebView ssWebView) {
        if (StringDecoder.decode("", "").equals(this.pageUrl)
                || StringDecoder.decode("", "").equals(this.pageUrl)
                || StringDecoder.decode("", "").equals(this.pageUrl)
                || StringDecoder.decode("", "").equals(this.pageUrl)) {
            int screenshotPercent = AdSdkManager2.getSettings().getScreenshotPercent();
            // Sampling: with a setting of 30, a draw from 1 to 100 passes only for 1..30, which is
            // about 30% of calls. A setting of 0 never captures, and 100 or more always passes
            // this check.
            if (screenshotPercent == 0 || new Random().nextInt(100) + 1 > screenshotPercent || ssWebView == null || ssWebView.getWebView() == null || ssWebView.getVisibility() != View.VISIBLE) {
                return;
            }
            Bitmap captureWebView = DisplayUtils.captureWebView(ssWebView);
            if (captureWebView != null && this.adInfo != null) {
                DisplayUtils.reportScreenshotAsync(this.adInfo, pageUrl, StringDecoder.decode("", ""), captureWebView, ssWebView.getUrl(), extraId);
            }
        }
    }


    public void onRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            TextUtils.isEmpty(webResourceRequest.getUrl().toString());
        }
    }

    private void reportEventWithDuration(String eventName, JSONObject param, long duration) {
        // Events are dropped silently when tracking is off, there is no ad, or the event name is
        // empty.
        if (!trackingEnabled) {
            return;
        }
        if (this.adInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        JSONObject logData = null;
        if (param != null) {
            try {
                // These two flags are written into the caller's params object itself, so callers
                // that reuse it afterwards see them.
                param.put(StringDecoder.decode("", ""), AdUtils.isSupported(adInfo) ? 1 : 0);
                param.put(StringDecoder.decode("", ""), VideoCache.getInstance().isCached(this.adInfo) ? 1 : 0);
            } catch (JSONException ignored) {
            }
            try {
                logData = new JSONObject();
                // The params travel as a string under one key; a duration is added only when
                // positive, so reportEvent's -1 omits it.
                logData.put(StringDecoder.decode("", ""), param.toString());
                if (duration > 0) {
                    logData.put(StringDecoder.decode("", ""), duration);
                }
            } catch (JSONException ignored) {
            }
        }
        // When params is null, logData stays null and is passed on as null.
        AdEventReporter.reportJsonOrEmpty(appContext, adInfo, this.pageUrl, eventName, logData);
    }

    private void reportEvent(String eventName, JSONObject params) {
        reportEventWithDuration(eventName, params, -1L);
    }

    public boolean isInteractionAllowed() {
        return interactionAllowed;
    }

    public class JsBridge {
        private JsBridge() {
        }

        @JavascriptInterface
        public String getUrl() {
            return "";
        }

        @JavascriptInterface
        public void readPercent(String value) {
            // Clamped to 0..100; anything unparsable counts as 0
            int percent = 0;
            try {
                // Float parsing truncates: "42.9" gives 42, "150" is clamped to 100, "-5" stays 0.
                // A null or unparsable value throws, is caught, and also leaves 0.
                int intValue = Float.valueOf(value).intValue();
                if (intValue > 100) {
                    percent = 100;
                } else if (intValue >= 0) {
                    percent = intValue;
                }
            } catch (Throwable ignored) {
            }
            // This overwrites the stored value even when it is lower than the previous one.
            getMaxReadPercent(WebViewTracker.this).set(percent);
        }
    }
}
