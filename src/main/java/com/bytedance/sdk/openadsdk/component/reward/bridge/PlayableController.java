/*
 * Manages a playable ad on a reward screen. It takes the activity, slot id, ad model, end-card
 * holder and mode from a shared RewardContext, then shows or hides a loading view and loads an
 * end-card WebView from a URL built out of the ad's app details, noting whether that load hit an
 * error. It also records a start time, home or recent-apps presses and played-position figures for
 * event reports. As a JS bridge listener, it turns state changes into mute changes on the reward
 * video and top bar. initPlayable must run first, because holder and loadingView are only set
 * along that path.
 */
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.HomeWatcherReceiver;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView;
import com.bytedance.sdk.openadsdk.core.widget.webview.BrowserChromeClient;
import com.bytedance.sdk.openadsdk.core.widget.webview.EndCardWebViewClient;
import com.bytedance.sdk.openadsdk.cache2.EventReporter;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.jslistener.JsBridgeListener;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * 可玩广告管理类
 */
public class PlayableController implements JsBridgeListener {
    
    private final RewardContext context;
    private final Activity activity;
    private final String codeId;
    private final AdModel ad;
    
    private PlayableEndCardHolder holder;
    private PlayableLoadingView loadingView;
    /**
     * Defaults to 1 until initPlayable copies context.mode; buildPlayableUrl appends one of two
     * segments depending on whether it equals 1.
     */
    private int mode = 1;
    private boolean started;
    private HomeWatcherReceiver homeWatcher;
    /**
     * Set by showEndCard through getAndSet, so only the first call ever switches views.
     */
    public final AtomicBoolean endCardShown = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Starts true; inside this class the only writes pass false, from the end-card client's error
     * callbacks, so after one error the page-finished report is skipped for every later page
     * finish.
     */
    private boolean loadSucceeded = true;
    public boolean destroyed = false;
    public boolean homePressed = false;
    /**
     * Stays 0 until markStartTime runs; reportEvent and putPlayDuration subtract it from the
     * current time.
     */
    public long startTime = 0;
    public int playedPosition = 0;
    public int totalLength = 0;
    public int maxValue = 0;
    
    public PlayableController(RewardContext context) {
        this.context = context;
        this.activity = context.activity;
        this.codeId = context.slotId;
        this.ad = context.adModel;
    }
    
    public void initPlayable() {
        // The started flag makes later calls return without re-reading the context or rebuilding
        // the loading view.
        if (started) return;
        started = true;
        holder = context.endCardHolder;
        mode = context.mode;
        initLoadingView();
        // Only playable ads register this controller as the playable helper's listener.
        if (AdUtils.isPlayable(context.adModel)) context.playableHelper.setListener(this);
    }
    
    private void initLoadingView() {
        loadingView = (PlayableLoadingView) com.applovin.exoplayer2.e.f.i_2.a("", "", activity);
    }
    
    public void markDestroyed() {
        destroyed = true;
    }
    
    public boolean isDestroyed() {
        return destroyed;
    }
    
    public void showEndCard() {
        // The flag is set before the null check, so if either WebView is missing this call does
        // nothing and any later call returns early too.
        if (endCardShown.getAndSet(true)) return;
        if (holder.getMainWebView() == null || holder.getEndCardWebView() == null) return;

        DisplayUtils.setVisibilitySafe(holder.getMainWebView(), View.VISIBLE);
        DisplayUtils.setVisibilitySafe(holder.getEndCardWebView(), View.GONE);
    }
    
    /**
     * Returns true only when the ad has a playable loading screen and is pure playable; otherwise
     * it hides the view and returns false, and with no loading view it returns false without
     * touching anything.
     */
    public boolean updateLoadingView() {
        if (loadingView == null) return false;
        if (ad != null && ad.hasPlayableLoading() && AdUtils.isPurePlayable(ad)) {
            loadingView.show();
            return true;
        }
        loadingView.hide();
        return false;
    }
    
    public void setLoadingProgress(int progress) {
        if (loadingView != null) loadingView.setProgress(progress);
    }
    
    public void hideLoadingView() {
        if (loadingView != null) loadingView.hide();
    }
    
    /**
     * Returns silently when there is no end-card WebView or the built URL is empty; the client is
     * installed before loadWebUrl so it sees the callbacks from this load.
     */
    public void loadEndCard(DownloadListener downloadListener) {
        SSWebView webView = holder.getEndCardWebView();
        if (webView == null) return;
        String url = buildPlayableUrl();
        if (TextUtils.isEmpty(url)) return;

        webView.setWebViewClient(new EndCardWebViewClient(activity, holder.getJsBridge(), ad.getAdId(), null, false) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The finish event is sent only while no error callback has cleared the flag; the
                // request-based onReceivedError also fires for subresources, so a failed image can
                // suppress it.
                if (isLoadSucceeded(PlayableController.this))
                    AdEventReporter.reportJsonEvent(mContext, getAd(PlayableController.this), getCodeId(PlayableController.this), StringDecoder.decode("", ""), (JSONObject) null);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                setLoadSucceeded(PlayableController.this, false);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                setLoadSucceeded(PlayableController.this, false);
            }

            // The int-code overload is the one older Android versions call; marking failure here
            // keeps those devices consistent with the newer callbacks.
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                setLoadSucceeded(PlayableController.this, false);
            }
        });
        Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + url);

        webView.loadWebUrl(url);
        webView.setDisplayZoomControls(false);
        webView.setWebChromeClient(new BrowserChromeClient(holder.getJsBridge(), holder.getPageLoadListener()));
        webView.setDownloadListener(downloadListener);
    }
    
    /**
     * Returns the base URL unchanged when it is empty, the ad is null or it has no app detail;
     * otherwise it appends a query built from the app details. String fields go through
     * URLEncoder.encode, so "My Game" becomes "My+Game", while score 4.5 and comment count 120 are
     * appended as plain "4.5" and "120".
     */
    private String buildPlayableUrl() {
        String baseUrl = AdSdkManager2.getInstance().getPlayableUrl();
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + baseUrl);
        if (TextUtils.isEmpty(baseUrl) || ad == null || ad.getAppDetail() == null) return baseUrl;

        String star = ad.getAppDetail().getTitle();
        double score = ad.getAppDetail().getScore();
        int comment = ad.getAppDetail().getCommentCount();
        // Falls back to an empty string when app info or its name is missing, so the encoder gets
        // a non-null value.
        String appName = ad.getAppInfo() != null && !TextUtils.isEmpty(ad.getAppInfo().getAppName()) ? ad.getAppInfo().getAppName() : "";
        String dev = ad.getAdId();
        String privacyUrl = ad.getAppDetail().getPrivacyUrl();
        String permissionUrl = ad.getAppDetail().getPermissionUrl();
        String version = ad.getAppDetail().getTitle();
        String description = ad.getDescription();

        StringBuffer buffer = new StringBuffer();
        // The literal true is written as the text "true", and the ternary on mode picks one of two
        // fixed segments.
        buffer.append(StringDecoder.decode("", "")).append(URLEncoder.encode(star)).append(StringDecoder.decode("", "")).append(score).append(StringDecoder.decode("", "")).append(comment)
            .append(StringDecoder.decode("", "")).append(URLEncoder.encode(appName)).append(StringDecoder.decode("", "")).append(true).append(StringDecoder.decode("", ""))
            .append(URLEncoder.encode(dev)).append(StringDecoder.decode("", "")).append(URLEncoder.encode(privacyUrl)).append(StringDecoder.decode("", "")).append(URLEncoder.encode(permissionUrl))
            .append(StringDecoder.decode("", "")).append(URLEncoder.encode(version)).append(StringDecoder.decode("", "")).append(mode == 1
                    ? StringDecoder.decode("", "") : StringDecoder.decode("", ""))
            .append(StringDecoder.decode("", "")).append(URLEncoder.encode(description));

        // The whole query is joined to the base URL behind one separator string.
        baseUrl += StringDecoder.decode("", "") + buffer.toString();
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + baseUrl);
        return baseUrl;
    }
    
    /**
     * These static accessors let the anonymous WebView client read and write this controller's
     * private fields through an explicit reference.
     */
    public static AdModel getAd(PlayableController p) {
        return p.ad;
    }
    
    public static String getCodeId(PlayableController p) {
        return p.codeId;
    }
    
    public static boolean isLoadSucceeded(PlayableController p) {
        return p.loadSucceeded;
    }
    
    public static boolean setLoadSucceeded(PlayableController p, boolean val) {
        return p.loadSucceeded = val;
    }
    
    /**
     * Nothing is sent unless completed is true; each send has its own try, so a failed detail send
     * does not stop the payload send, and the detail send also needs a nonzero event code.
     */
    public void reportPlayableStats(boolean completed) {
        try {
            if (completed && !TextUtils.isEmpty(holder.getEventKey()) && holder.getEventCode() != 0)
                EventReporter.getInstance().sendEventDetail(holder.getEventKey(), holder.getEventCode(), holder.getEventData());
        } catch (Throwable ignore) {}
        try {
            if (completed && !TextUtils.isEmpty(holder.getEventKey())) EventReporter.getInstance().sendPayload(holder.getEventKey());
        } catch (Throwable ignore) {}
    }
    
    /**
     * Passing false leaves the DOM storage setting as it is; holder must already hold a main
     * WebView.
     */
    public void enableDomStorage(boolean enable) {
        if (enable) holder.getMainWebView().setDomStorageEnabled(true);
    }
    
    /**
     * The listener only sets homePressed, which reportEvent reads; the receiver goes on the
     * application context, matching where unregisterHomeWatcher removes it.
     */
    public void registerHomeWatcher() {
        try {
            homeWatcher = new HomeWatcherReceiver();
            homeWatcher.setListener(new HomeWatcherReceiver.HomeListener() {
                @Override
                public void onHomePressed() {
                    homePressed = true;
                }

                @Override
                public void onRecentAppsPressed() {
                    homePressed = true;
                }
            });
            IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("", ""));
            activity.getApplicationContext().registerReceiver(homeWatcher, intentFilter);
        } catch (Throwable ignore) {}
    }
    
    /**
     * If registration never happened, homeWatcher is null and the resulting exception is swallowed
     * by the catch.
     */
    public void unregisterHomeWatcher(Context context) {
        try {
            homeWatcher.setListener(null);
            context.getApplicationContext().unregisterReceiver(homeWatcher);
        } catch (Throwable ignore) {}
    }
    
    /**
     * Reports only after a home or recent-apps press, with the time since markStartTime in the
     * extras; a startTime of 10,000 ms and a current time of 13,500 ms gives 3,500.
     */
    public void reportEvent(String eventName) {
        if (!homePressed) return;
        HashMap<String, Object> extras = new HashMap<>();
        long time = System.currentTimeMillis() - startTime;
        extras.put(StringDecoder.decode("", ""), time);
        AdEventReporter.reportMapDetail(activity, ad, codeId, eventName, extras);
        // The flag is cleared only for one specific event name, so other names leave it set and
        // later reports still go out.
        if (StringDecoder.decode("", "").equals(eventName)) homePressed = false;
    }
    
    public void putPlayDuration(Map<String, Object> extras) {
        if (extras == null) return;
        long time = System.currentTimeMillis() - startTime;
        extras.put(StringDecoder.decode("", ""), time);
    }
    
    public void markStartTime() {
        startTime = System.currentTimeMillis();
    }
    
    public void markFinished() {
        finished.set(true);
    }
    
    public boolean isFinished() {
        return finished.get();
    }
    
    public void setClickListeners(PlayableTouchListener touchListener) {
        if (loadingView == null || loadingView.getPlayView() == null || !AdUtils.isPurePlayable(ad)) return;
        loadingView.getPlayView().setOnClickListener(touchListener);
        loadingView.getPlayView().setOnTouchListener(touchListener);
    }
    
    /**
     * The ad parameter hides the field, so the length comes from the passed ad; a null ad leaves
     * both earlier values as they were.
     */
    public void setTotalInfo(int dynamic, AdModel ad, boolean isDynamicAd) {
        if (ad == null) return;
        totalLength = ad.getDuration();
        maxValue = AdSdkManager2.getInstance().getMaxPlayTime(String.valueOf(dynamic), isDynamicAd);
    }
    
    public void setPlayedPosition(int pos) {
        playedPosition = pos;
    }
    
    public int getTotalLength() {
        return totalLength;
    }
    
    public int getPlayedPosition() {
        return playedPosition;
    }
    
    /**
     * maxValue minus the part still unplayed: with maxValue 30, totalLength 60 and currentPos 45
     * it gives 30 - 15 = 15; currentPos 20 would give -10.
     */
    public int getRemainingTime(int currentPos) {
        return maxValue - (totalLength - currentPos);
    }
    
    public void updatePlayedPosition(int currentPos) {
        // Stores one less than the given position, so 10 becomes 9.
        playedPosition = currentPos - 1;
    }
    
    /**
     * Message.obtain takes a message from the shared pool; the fixed what code lets a handler
     * recognise it, with the position carried in arg1.
     */
    public static Message obtainMessage(int playedPos) {
        Message msg = Message.obtain();
        msg.what = 0x320;
        msg.arg1 = playedPos;
        return msg;
    }
    
    @Override
    public void onStateChanged(int state) {
        // Video-playable ads are ignored until the playable has started, and ads that are neither
        // pure nor video playable are always ignored.
        if (AdUtils.isVideoPlayable(context.adModel) && !context.playableStarted.get()) return;
        if (!AdUtils.isPurePlayable(context.adModel) && !AdUtils.isVideoPlayable(context.adModel)) return;
        // Without helper volume control, the volume is set to -1, and only when mute sync is
        // enabled do isMuted, the player and the top bar follow the state. State 0 mutes and any
        // other value unmutes. With volume control, the player and top bar always follow the
        // state, but isMuted is left untouched.
        if (!context.playableHelper.hasVolumeControl()) {
            context.playableHelper.setVolume(-1);
            Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + context.isMuted + StringDecoder.decode("", "") + state + StringDecoder.decode("", "") + context.playableHelper.getVolume());
            if (context.muteSyncEnabled) {
                if (state == 0) {
                    context.isMuted = true;
                    context.rewardVideo.setPlayerMuted(true);
                    context.topBarController.setMute(true);
                } else {
                    context.isMuted = false;
                    context.rewardVideo.setPlayerMuted(false);
                    context.topBarController.setMute(false);
                }
            }
        } else {
            Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + context.isMuted + StringDecoder.decode("", "") + state + StringDecoder.decode("", "") + context.playableHelper.getVolume());
            if (state == 0) {
                context.rewardVideo.setPlayerMuted(true);
                context.topBarController.setMute(true);
            } else {
                context.rewardVideo.setPlayerMuted(false);
                context.topBarController.setMute(false);
            }
        }
    }
}
