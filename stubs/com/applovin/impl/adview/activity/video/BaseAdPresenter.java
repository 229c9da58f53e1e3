// Stand-in for the AppLovin SDK class com.applovin.impl.adview.activity.video.BaseAdPresenter (the base of
// VideoAdPresenter2), which the first commit does not hold: the full-screen ad display engine's shared part. It holds
// the ad, the SDK that served it, the logger, the host activity, the ad's web view (which loads nothing remote in this
// build), the listeners and the display's counts and times; it runs steps on the main thread, fades views in, and
// closes the host activity on dismissal. The ad service behind it is absent, so nothing is reported.
package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.adview.d_2;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.AdInfo;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.ViewAnimator;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public abstract class BaseAdPresenter {

    /** The display's counts and times, as the presenter records them. */
    public static class AppServices {
        private long bufferingStarts;
        private long clicks;
        private long videoStartedAt;
        private long videoEndedAt;
        private long videoStartMode;

        public void recordBufferingStart() {
            bufferingStarts++;
        }

        public void recordVideoStart(final long mode) {
            videoStartMode = mode;
            videoStartedAt = SystemClock.elapsedRealtime();
        }

        public void recordClick() {
            clicks++;
        }

        public void recordVideoEnd() {
            videoEndedAt = SystemClock.elapsedRealtime();
        }
    }

    /** The dialog that asks before a video is skipped: none in this build, so none shows. */
    public class SkipConfirmation {
        public void prepare(final AdInfo ad, final Runnable onResume) {
        }

        public void show() {
        }

        public boolean isShowing() {
            return false;
        }
    }

    protected final AdInfo ad;
    protected final n_2 sdk;
    protected final Logger logger = new Logger();
    protected final Activity context;
    /** The ad's web view. */
    protected final d_2 adView;
    /** The page shown after the video, and the end card: none apart from the ad's view in this build. */
    protected View pendingView;
    protected View endCardView;
    protected boolean hasEndCard;
    protected final AppServices appServices = new AppServices();
    protected final SkipConfirmation playbackTimer = new SkipConfirmation();
    protected int clickCount;
    protected int viewCount;
    protected long lastStartTime;
    protected final AppLovinAdClickListener clickListener;
    protected final AppLovinAdDisplayListener displayListener;
    protected final AppLovinAdVideoPlaybackListener videoPlaybackListener;
    /** When the reward is due, in milliseconds from the start; -1 while unset. */
    protected long rewardDelayMillis = -1L;
    protected boolean muted;
    protected boolean dismissed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The presenter of the ad for the host activity; its SDK is the one that served the ad. */
    public BaseAdPresenter(final AdInfo ad, final Activity activity, final SdkInstance sdk,
                           final AppLovinAdClickListener clickListener, final AppLovinAdDisplayListener displayListener,
                           final AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        this.ad = ad;
        this.sdk = ad.getSdk();
        this.context = activity;
        this.adView = new d_2(new com.applovin.impl.adview.e_2(this, this.sdk), this.sdk, activity);
        this.clickListener = clickListener;
        this.displayListener = displayListener;
        this.videoPlaybackListener = videoPlaybackListener;
    }

    public abstract void onAdEvent();

    public abstract void renderVideoAd(ViewGroup parentView);

    public abstract void delayedStart(long delayMillis);

    public abstract void onAdClosed();

    public abstract void onBackPressed();

    public abstract void pauseAd();

    public abstract void notifyAdStateChanged();

    public abstract boolean isVideoComplete();

    public abstract boolean shouldSkipVideo();

    public abstract void updateRewardDelay();

    /** Whether the ad may be skipped: it is not a rewarded one. */
    public boolean canSkip() {
        return ad.getRewardDelayMillis() < 0 && ad.getRewardDelayPercent() < 0;
    }

    public void runDelayed(final Runnable step, final long delayMillis) {
        handler.postDelayed(step, delayMillis);
    }

    public void fadeIn(final View view, final long durationMillis, final Runnable done) {
        if (view != null) {
            ViewAnimator.fadeIn(view, durationMillis, done);
        }
    }

    /** Runs the script in the ad's page after the delay. */
    public void runJavascript(final String script, final long delayMillis) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                adView.evaluateJavascript(script, null);
            }
        }, delayMillis);
    }

    public void initMuteState(final boolean muted) {
        this.muted = muted;
    }

    public void notifyMuteChanged(final boolean muted, final long time) {
        this.muted = muted;
    }

    /** The video is being prepared (paused: whether it waits to start). */
    public void onPlaybackPreparing(final boolean paused) {
    }

    /** The page after the video is showing. */
    public void onPostitialShown() {
        lastStartTime = SystemClock.elapsedRealtime();
    }

    public void pauseTimers() {
        handler.removeCallbacksAndMessages(null);
    }

    public void setRewardDelay(final long delayMillis) {
        rewardDelayMillis = delayMillis;
    }

    /** Reports how the video played (percent, whether it streamed, whether complete, the position): the ad service is absent. */
    public void reportPlaybackState(final int percent, final boolean streamed, final boolean complete, final long position) {
    }

    public void onWindowFocusChanged(final boolean hasFocus) {
    }

    public void onAdResumed() {
    }

    /** Dismisses the ad, closing the host activity, once. */
    public void dismissAd() {
        if (!dismissed) {
            dismissed = true;
            handler.removeCallbacksAndMessages(null);
            context.finish();
        }
    }

    public void destroyMedia() {
        adView.destroy();
    }
}
