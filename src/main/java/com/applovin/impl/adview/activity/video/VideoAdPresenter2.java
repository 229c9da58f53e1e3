/*
 * Presents a full-screen video ad and then its postitial inside an activity. The constructor
 * builds the video view and, depending on the ad and SDK settings, a skip button, mute button,
 * companion controls, buffering spinner and progress bar. renderVideoAd lays these views out, sets
 * the video URI and starts playback. MediaPlayer callbacks, control taps and companion touches are
 * routed through three listener classes into onVideoEnded, startAd (which switches to the
 * postitial) or dismissAd. Shared state such as started, completed, resumePositionMillis and the
 * playback timing fields feeds the percent, reward and state reports, and destroyMedia releases
 * the player and the communicator subscription.
 */
package com.applovin.impl.adview.activity.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import StringTable.StringDecoder;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.adview.AdLayerView;
import com.applovin.impl.adview.AppLovinTouchToClickListener;
import com.applovin.impl.adview.AppLovinVideoView;
import com.applovin.impl.adview.CloseButton;
import com.applovin.impl.adview.ControlsConfig;
import com.applovin.impl.adview.ProgressTicker;
import com.applovin.impl.adview.VideoControls;
import com.applovin.impl.adview.VideoSettings;
import com.applovin.impl.adview.activity.layout.VideoViewHelper;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.AdInfo;
import com.applovin.impl.sdk.ad.CachedAd;
import com.applovin.impl.sdk.ad.DisplayFailureListener;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.tasks.RunnableTask;
import com.applovin.impl.sdk.tasks.TaskQueue;
import com.applovin.impl.sdk.utils.AdCallbackNotifier;
import com.applovin.impl.sdk.utils.PlatformUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.ViewAnimator;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Presents a full-screen video ad in an {@link AppLovinVideoView}, with optional skip, mute,
 * companion, spinner and progress bar controls.
 */
public class VideoAdPresenter2 extends BaseAdPresenter implements AppLovinCommunicatorSubscriber {

    /**
     * Lays out the views, shows the postitial and brings views to the front.
     */
    private final VideoViewHelper viewHelper;

    public final AppLovinVideoView videoView;
    public final CloseButton skipButton;
    public final ImageView muteButton;
    public final VideoControls companionView;
    public final AdLayerView spinner;
    public final ProgressBar progressBar;
    public final ProgressTicker progressTimer;
    public ImageView muteButtonImage = null;
    /**
     * Captured in onPrepared and null until then, so toggleMute does nothing before the video is
     * prepared; destroyMedia releases it.
     */
    private MediaPlayer mediaPlayer;
    private final PlayerEventListener playerListener = new PlayerEventListener();
    private final ViewEventListener viewEventListener = new ViewEventListener();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken from isStreamingVideo. It decides whether the spinner exists, whether the communicator
     * subscription is made and whether load-error messages are acted on.
     */
    private final boolean autoStart;
    public boolean muted;
    /**
     * Becomes true at the end of startAd. After that resumePlayback refuses to run, the progress
     * ticker stops and the companion can no longer be toggled.
     */
    public boolean started;
    /**
     * Set by onCompletion; forces getCurrentPercent to 100 and suppresses load-error reports.
     */
    private boolean completed;
    /**
     * Snapshot taken in pauseOrStopVideo so the percent survives after the player position is no
     * longer usable.
     */
    private int lastPercentPlayed;
    public long videoDurationMillis;
    /**
     * -1 means there is nothing to resume; pauseAd stores a position and resumePlayback consumes
     * it and resets it to -1.
     */
    private int resumePositionMillis;
    /**
     * Lets only the first failure notify the listener and dismiss, even if the player error and
     * the communicator error paths both fire.
     */
    private final AtomicBoolean displayFailed;
    /**
     * scheduleSkipButton is reached from a delayed task and from the first rendered frame; this
     * flag lets only the first call fade the button in.
     */
    private final AtomicBoolean skipScheduled;
    /**
     * Starts at -2, is set to -1 when the skip button finishes fading in, and holds elapsed
     * milliseconds after onVideoEnded; it is passed to reportPlaybackState.
     */
    private long lastPlaybackPosition;
    private long playbackStartTime;

    /**
     * Routes taps on the skip and mute buttons; any other view is only logged.
     */
    public class ControlClickListener implements View.OnClickListener {
        private ControlClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (v == skipButton) {
                // While skipping is allowed and the completion threshold is not yet reached, the
                // video is paused and playbackTimer is shown instead of ending; otherwise the tap
                // ends the video as a natural end would.
                if (shouldSkipVideo()) {
                    pauseAd();
                    pauseTimers();
                    playbackTimer.show();
                } else {
                    onVideoEnded();
                }
            } else if (v == muteButton) {
                toggleMute();
            } else if (Logger.isEnabled()) {
                logger.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + v);
            }
        }
    }

    /**
     * Receives MediaPlayer lifecycle events and taps on the video surface.
     */
    public class PlayerEventListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, AppLovinTouchToClickListener.OnClickListener {
        private PlayerEventListener() {
        }

        @Override
        public void onClick(View view, PointF p) {
            handleVideoClick(p);
        }

        @Override
        public void onCompletion(final MediaPlayer mp) {
            if (Logger.isEnabled()) {
                logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            completed = true;
            // Without an end card the postitial is shown immediately; with one, and when skipping
            // is allowed, only the end card is brought forward and the start time recorded.
            if (!hasEndCard) {
                startAd();
            } else if (canSkip()) {
                recordStartTime();
            }
        }

        @Override
        public boolean onError(final MediaPlayer mp, final int type, final int code) {
            // displayError notifies and dismisses at most once. Returning true tells MediaPlayer
            // the error was handled, so it does not call the completion listener.
            displayError(StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + code + StringDecoder.decode("", ""));

            videoView.start();

            return true;
        }

        @Override
        public boolean onInfo(final MediaPlayer mp, final int type, final int code) {
            if (Logger.isEnabled()) {
                logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + code + StringDecoder.decode("", ""));
            }

            // Show spinner - Video Buffering
            if (type == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                showSpinner();

                appServices.recordBufferingStart();
            }
            else if (type == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // The first rendered frame starts the progress ticker and may fade in the skip
                // button for the first time.
                progressTimer.start();

                if (skipButton != null) {
                    scheduleSkipButton();
                }

                hideSpinner();
                // If the confirmation timer is already on screen, playback is paused again so the
                // video does not run behind it.
                if (playbackTimer.isShowing()) pauseAd();
            } else if (type == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                hideSpinner();
            }
            return false;
        }

        @Override
        public void onPrepared(final MediaPlayer mp) {
            // Keeps the player for toggleMute and destroyMedia, and attaches the info and error
            // listeners directly to it.
            mediaPlayer = mp;
            mp.setOnInfoListener(playerListener);
            mp.setOnErrorListener(playerListener);

            // Volume is 0 or 1 on both channels, so the mute state chosen before preparation takes
            // effect here.
            float volume = muted ? 0 : 1;
            mp.setVolume(volume, volume);

            // The duration feeds percent, progress and reward calculations, so updateRewardDelay
            // must run after setVideoDuration.
            setVideoDuration(mp.getDuration());
            updateRewardDelay();

            if (Logger.isEnabled())
                logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + mediaPlayer);
        }
    }

    /**
     * Handles events from the companion controls. ControlsConfig gets only a WeakReference, so the
     * viewEventListener field is what keeps this object alive.
     */
    public class ViewEventListener implements ControlsConfig.Listener {
        private ViewEventListener() {
        }

        @Override
        public void onTouchClick(VideoControls view) {
            if (Logger.isEnabled()) {
                VideoAdPresenter2.this.logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            // The click location is read and cleared in one call, so each location is used once.
            handleVideoClick(view.getAndClearLastClickLocation());
        }

        @Override
        public void onTouchClose(VideoControls view) {
            if (Logger.isEnabled()) {
                VideoAdPresenter2.this.logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            dismissAd();
        }

        @Override
        public void onTouchPause(VideoControls view) {
            if (Logger.isEnabled()) {
                VideoAdPresenter2.this.logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            // A pause from the companion controls ends the video through the same path as the skip
            // button.
            onVideoEnded();
        }
    }

    /**
     * Throws IllegalStateException when the ad has no video URL, before any view is created.
     */
    public VideoAdPresenter2(AdInfo ad, Activity activity, SdkInstance sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlayListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlayListener);

        viewHelper = new VideoViewHelper(this.ad, context, this.sdk);

        autoStart = this.ad.isStreamingVideo();
        muted = Utils.isVideoMutedInitially(this.sdk);
        resumePositionMillis = -1;
        this.displayFailed = new AtomicBoolean();
        this.skipScheduled = new AtomicBoolean();
        lastPlaybackPosition = -2L;

        playbackStartTime = 0L;

        if (!this.ad.hasVideoUrl()) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        videoView = new AppLovinVideoView(activity);
        videoView.setOnPreparedListener(playerListener);
        videoView.setOnCompletionListener(playerListener);
        videoView.setOnErrorListener(playerListener);
        videoView.setOnTouchListener(new AppLovinTouchToClickListener(this.sdk, SettingKey.VIDEO_TOUCH_TO_CLICK, activity, playerListener));

        ControlClickListener controlClickListener = new ControlClickListener();

        // A negative fade-in duration means no skip button; skipButton is then null, and later
        // uses check for null.
        if (this.ad.getCloseButtonFadeInDuration() >= 0) {
            skipButton = new CloseButton(this.ad.getCloseButtonStyle(), activity);

            skipButton.setVisibility(View.GONE);
            skipButton.setOnClickListener(controlClickListener);
        } else {
            skipButton = null;
        }

        if (shouldShowMuteButton(muted, this.sdk)) {
            muteButton = new ImageView(activity);
            muteButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            muteButton.setClickable(true);
            muteButton.setOnClickListener(controlClickListener);

            updateMuteIcon(muted);
        } else {
            muteButton = null;
        }

        // Setup video companion view
        final String vastCompanionVideoCode = this.ad.getCompanionContent();
        // Companion controls exist only when the ad supplies valid companion content.
        if (StringUtils.isValidString(vastCompanionVideoCode)) {
            ControlsConfig controlsConfig = new ControlsConfig(this.sdk);
            controlsConfig.setListener(new WeakReference<ControlsConfig.Listener>(viewEventListener));
            companionView = new VideoControls(controlsConfig, activity);
            companionView.loadContent(vastCompanionVideoCode);
        } else {
            companionView = null;
        }

        // Setup spinner view
        if (autoStart) {
            // The spinner exists only for streaming video. The subscription below delivers load
            // errors to onMessageReceived and is undone in destroyMedia under the same condition.
            spinner = new AdLayerView(activity, this.sdk.get(SettingKey.SPINNER_SIZE), android.R.attr.progressBarStyleLarge);
            spinner.setColor(Color.parseColor(StringDecoder.decode("", "")));
            spinner.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
            spinner.setVisibility(View.GONE);

            AppLovinCommunicator.getInstance(activity).subscribe(this, StringDecoder.decode("", ""));
        } else {
            spinner = null;
        }

        // Setup progress view
        if (this.ad.isProgressBarEnabled()) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            // A maximum of 10000 gives hundredth-of-a-percent resolution.
            progressBar.setMax(10000);
            progressBar.setPadding(0, 0, 0, 0);
            if (PlatformUtils.isAtLeastLollipop()) {
                progressBar.setProgressTintList(ColorStateList.valueOf(this.ad.getProgressBarColor()));
            }

            long updateInterval = this.sdk.get(SettingKey.PROGRESS_BAR_UPDATE_INTERVAL);
            progressTimer = new ProgressTicker(mainHandler, this.sdk);
            // shouldTick returns !started, so ticking ends once the postitial is shown and onTick
            // hides the bar in that case. For example, position 15000 of 60000 gives ratio 0.25
            // and progress 2500.
            progressTimer.addTicker(StringDecoder.decode("", ""), updateInterval, new ProgressTicker.TickListener() {
                @Override
                public boolean shouldTick() {
                    return !started;
                }

                @Override
                public void onTick() {
                    if (started) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        final float ratio = (float) videoView.getCurrentPosition() / videoDurationMillis;
                        final int progress = (int) (10000 * ratio);

                        progressBar.setProgress(progress);
                    }
                }
            });
        } else {
            // A ticker is still created without a bar, so pause, start and stop calls elsewhere
            // need no null checks.
            progressTimer = new ProgressTicker(mainHandler, this.sdk);
            progressBar = null;
        }
    }

    /**
     * Switches from the video to the postitial. The percent is snapshotted before the video is
     * paused or stopped, then the postitial is shown. Script carrying the view and click counts
     * runs after the ad's delay, the pending view fades in, and started is set last.
     */
    public void startAd() {
        if (Logger.isEnabled())
            logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        pauseOrStopVideo(this.ad.shouldPauseVideoOnFinish());

        viewHelper.showPostitial(pendingView, adView);
        runJavascript(StringDecoder.decode("", "") + viewCount + "" + "" + clickCount + "" + "", this.ad.getJavascriptDelay());

        if (pendingView != null) {
            // Fade in only when the configured duration is not negative
            if (this.ad.getPostitialFadeDuration() >= 0) {
                fadeIn(pendingView, this.ad.getPostitialFadeDuration(), new Runnable() {
                    @Override
                    public void run() {
                        // The start time is recorded only after the fade-in finishes.
                        lastStartTime = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                pendingView.setVisibility(View.VISIBLE);
            }
        }

        onPostitialShown();

        started = true;
    }

    public void displayError(String error) {
        if (Logger.isEnabled()) {
            logger.error(StringDecoder.decode("", ""), "" + "" + error + "" + "" + ad);
        }

        // compareAndSet makes the listener callback and dismissal happen once. The callback fires
        // only when the display listener implements DisplayFailureListener.
        if (displayFailed.compareAndSet(false, true)) {
            AppLovinAdDisplayListener listener = displayListener;
            if (listener instanceof DisplayFailureListener) {
                ((DisplayFailureListener) listener).onAdDisplayFailed(error);
            }
            dismissAd();
        }
    }

    @Override
    public void onAdEvent() {
        if (Logger.isEnabled()) {
            logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    @Override
    public void renderVideoAd(ViewGroup parentView) {
        // Any of the optional views passed here may be null.
        viewHelper.layoutViews(muteButton, skipButton, companionView, spinner, progressBar, videoView, adView, muteButtonImage, parentView);

        if (PlatformUtils.isAtLeastOreo()) {
            final String requestCode = (String) sdk.getSettings().getExtraParameters().get(StringDecoder.decode("", ""));
            if (requestCode != null) {
                videoView.setAudioFocusRequest(Integer.parseInt(requestCode));
            }
        }

        // Start video preloading
        final StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
        {
            onPlaybackPreparing(!autoStart);
            videoView.setVideoURI(this.ad.getVideoUri());
        }
        StrictMode.setThreadPolicy(originalPolicy);

        // With skip confirmation enabled, the timer's callback resumes playback 250 ms later.
        if (this.ad.isSkipConfirmationEnabled()) {
            playbackTimer.prepare(this.ad, new Runnable() {
                @Override
                public void run() {
                    delayedStart(250L);
                }
            });
        }

        videoView.start();
        if (autoStart)
            showSpinner();

        adView.renderAd(this.ad);

        // Records 1 for streaming video and 0 otherwise.
        appServices.recordVideoStart(autoStart ? 1L : 0L);

        if (skipButton != null) {
            // The skip button fade is queued on the main task queue after the close-button delay.
            // The first rendered frame also calls scheduleSkipButton, and whichever comes first
            // does the fade.
            sdk.getTaskQueue().submit(new RunnableTask(sdk, new Runnable() {
                @Override
                public void run() {
                    scheduleSkipButton();
                }
            }), TaskQueue.AdFormatType.MAIN, this.ad.getCloseButtonDelay(), true);
        }

        super.initMuteState(muted);
    }

    @Override
    public void delayedStart(long delayMillis) {
        // resumePlayback itself ignores the request once started is true or the application is
        // paused.
        runDelayed(new Runnable() {
            @Override
            public void run() {
                resumePlayback();
            }
        }, delayMillis);
    }

    /**
     * Flips the volume first and the flag second; if setVolume throws, the exception is swallowed
     * and muted stays unchanged. Example: muted false gives volume 0, then muted becomes true.
     */
    public void toggleMute() {
        MediaPlayer player = mediaPlayer;
        if (player == null) return;

        try {
            float volume = !muted ? 0 : 1;
            player.setVolume(volume, volume);
            muted = !muted;
            updateMuteIcon(muted);
            notifyMuteChanged(muted, 0L);
        } catch (Throwable ignored) {
        }
    }

    /**
     * A clickable ad with a destination is tracked and launched, the click listener is notified,
     * and clickCount grows for the postitial script. A clickable ad without a destination does
     * nothing, and a non-clickable ad toggles the companion instead.
     */
    public void handleVideoClick(final PointF pointerLocation) {
        if (this.ad.isVideoClickable()) {
            if (Logger.isEnabled()) {
                logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            // Fetch the click destination from the ad
            final Uri clickDestination = this.ad.getClickDestinationUri();

            if (clickDestination != null) {
                final Context targetContext;
                // Uses the ad view's context when it exists, otherwise the application context.
                if (adView != null) {
                    targetContext = adView.getContext();
                } else {
                    targetContext = SdkInstance.getApplicationContext();
                }

                sdk.getAdService().trackAndLaunchVideoClick(ad, clickDestination, pointerLocation, this, targetContext);
                AdCallbackNotifier.notifyAdClicked(clickListener, ad);
                appServices.recordClick();

                clickCount++;
            }
        } else {
            animateCompanion();
        }
    }

    @Override
    public void onAdClosed() {
        if (Logger.isEnabled())
            logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        onVideoEnded();
    }

    public void onVideoEnded() {
        // Elapsed time since the skip button faded in. For example, a fade ending at 10000 and an
        // end at 25000 give 15000. If the fade never finished, playbackStartTime is still 0 and
        // the raw elapsedRealtime is stored.
        lastPlaybackPosition = (SystemClock.elapsedRealtime() - playbackStartTime);

        if (Logger.isEnabled()) {
            logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + lastPlaybackPosition + StringDecoder.decode("", ""));
        }

        appServices.recordVideoEnd();

        // viewCount grows before either dismissing or showing the postitial.
        viewCount++;
        if (this.ad.shouldDismissOnCompletion()) {
            dismissAd();
        } else {
            startAd();
        }
    }

    public void setVideoDuration(long videoDurationMillis) {
        this.videoDurationMillis = videoDurationMillis;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Regaining focus resumes immediately; losing focus pauses only while the video phase is
        // active.
        if (hasFocus) {
            delayedStart(0L);
        } else if (!started) {
            pauseAd();
        }
    }

    @Override
    public void onBackPressed() {
        renderVideoAd((ViewGroup) null);
    }

    @Override
    public void pauseAd() {
        if (Logger.isEnabled())
            logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // The position is saved before pausing so resumePlayback can seek back to it.
        resumePositionMillis = videoView.getCurrentPosition();
        videoView.pause();
        progressTimer.pause();

        if (Logger.isEnabled())
            logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + resumePositionMillis + StringDecoder.decode("", ""));
    }

    /**
     * Does nothing after the postitial has started, while the application is paused, or when no
     * position is saved. Otherwise it seeks, starts, restarts the ticker and clears the saved
     * position. If a spinner exists, it appears after 250 ms and hides 2 s later.
     */
    private void resumePlayback() {
        if (started) {
            if (Logger.isEnabled()) {
                logger.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            return;
        }

        if (sdk.getLifecycleTracker().isApplicationPaused()) {
            if (Logger.isEnabled()) {
                logger.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            return;
        }

        if (resumePositionMillis >= 0) {
            if (Logger.isEnabled()) {
                logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + resumePositionMillis + "" + "" + mediaPlayer);
            }

            videoView.seekTo(resumePositionMillis);
            videoView.start();
            progressTimer.start();
            resumePositionMillis = -1;

            runDelayed(new Runnable() {
                @Override
                public void run() {
                    if (spinner != null) {
                        spinner.show();

                        runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spinner.hide();
                            }
                        }, 2000L);
                    }
                }
            }, 250L);
        } else {
            if (Logger.isEnabled()) {
                logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public String getCommunicatorId() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void dismissAd() {
        // Stops the ticker and drops every pending callback on mainHandler, including ticker ticks
        // and runDelayed work, then reports state before the base dismissal.
        progressTimer.stop();

        mainHandler.removeCallbacksAndMessages(null);

        notifyAdStateChanged();

        super.dismissAd();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void destroyMedia() {
        if (Logger.isEnabled())
            logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // Teardown runs inside a try so any failure is logged and super.destroyMedia still runs.
        try {
            if (autoStart) {
                AppLovinCommunicator.getInstance(context).unsubscribe(this, StringDecoder.decode("", ""));
            }

            if (videoView != null) {
                videoView.pause();
                videoView.stopPlayback();
            }

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Throwable th) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), th);
        }

        super.destroyMedia();
    }

    @Override
    public void notifyAdStateChanged() {
        // Reports percent watched, the streaming flag, completion and lastPlaybackPosition.
        super.reportPlaybackState(getCurrentPercent(), autoStart, isVideoComplete(), lastPlaybackPosition);
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
        if (StringDecoder.decode("", "").equals(message.getTopic())) {
            final BaseBundle messageData = message.getMessageData();
            final long adId = messageData.getLong(StringDecoder.decode("", ""));

            // Ensure the message is intended for this instance
            if (sdk.get(SettingKey.HANDLE_VIDEO_LOAD_ERRORS) && adId == this.ad.getAdIdNumber() && autoStart) {
                final int responseCode = messageData.getInt(StringDecoder.decode("", ""));
                final String error = messageData.getString(StringDecoder.decode("", ""));

                // An error string or a non-2xx code, for example 404 or 200 with an error, fails
                // the ad, but only if it has not completed and is not playing.
                if ((error != null || responseCode < 200 || responseCode >= 300) && !completed && !videoView.isPlaying()) {
                    final String errorMessage = StringDecoder.decode("", "") + responseCode + StringDecoder.decode("", "") + error;

                    displayError(errorMessage);
                }
            }
        }
    }

    @Override
    public boolean isVideoComplete() {
        // With a completion percent of 95, reaching 95 percent counts as complete.
        return getCurrentPercent() >= this.ad.getCompletionPercent();
    }

    @Override
    public boolean shouldSkipVideo() {
        return canSkip() && !isVideoComplete();
    }

    /**
     * Fixed milliseconds win when non-negative; otherwise the percent is applied to the duration
     * plus, optionally, the postitial time. Example: duration 30000 plus a 10 s postitial at 50
     * percent gives 20000. When both values are negative, no delay is set.
     */
    @Override
    public void updateRewardDelay() {
        if (this.ad.getRewardDelayMillis() >= 0 || this.ad.getRewardDelayPercent() >= 0) {
            long delayBeforeReward;
            if (this.ad.getRewardDelayMillis() >= 0) {
                delayBeforeReward = this.ad.getRewardDelayMillis();
            } else {
                AdInfo cachedAd = (CachedAd) ad;
                long videoDurationMillis = this.videoDurationMillis;

                long adDelayMillis = 0L;
                if (videoDurationMillis > 0)
                    adDelayMillis += videoDurationMillis;

                if (cachedAd.shouldIncludePostitialInRewardDelay()) {
                    int fullResponseWatch = (int) ((CachedAd) ad).getPostitialDurationSeconds();

                    // The postitial duration is truncated to whole seconds; when it is not
                    // positive, the fade duration is added as seconds instead.
                    if (fullResponseWatch > 0) {
                        adDelayMillis += TimeUnit.SECONDS.toMillis(fullResponseWatch);
                    } else {
                        int skipDelaySeconds = (int) cachedAd.getPostitialFadeDuration();
                        if (skipDelaySeconds > 0)
                            adDelayMillis += TimeUnit.SECONDS.toMillis(skipDelaySeconds);
                    }
                }

                delayBeforeReward = (long) ((double) adDelayMillis * (this.ad.getRewardDelayPercent() / 100.0));
            }

            setRewardDelay(delayBeforeReward);
        }
    }

    /**
     * Example: position 45000 of 60000 gives 75. A position of 0 or less falls back to
     * lastPercentPlayed, and completion always gives 100.
     */
    public int getCurrentPercent() {
        final int percentComplete;
        final long positionMillis = videoView.getCurrentPosition();

        // Video completed
        if (completed) {
            percentComplete = 100;
        }
        // No playback position yet - use the last recorded percent
        else if (positionMillis <= 0) {
            percentComplete = lastPercentPlayed;
        }
        // Playback in progress
        else {
            percentComplete = (int) (((float) positionMillis / videoDurationMillis) * 100.0f);
        }

        return percentComplete;

    }

    private void scheduleSkipButton() {
        // When the fade finishes, lastPlaybackPosition becomes -1 and playbackStartTime is
        // recorded for onVideoEnded.
        if (skipScheduled.compareAndSet(false, true)) {
            fadeIn(skipButton, this.ad.getCloseButtonFadeInDuration(), new Runnable() {
                @Override
                public void run() {
                    lastPlaybackPosition = -1L;
                    playbackStartTime = SystemClock.elapsedRealtime();
                }
            });
        }
    }

    /**
     * Keeps the companion and skip button above other views after resuming. The start time is
     * recorded unless skipping is allowed while the video is still playing.
     */
    @Override
    public void onAdResumed() {
        super.onAdResumed();

        viewHelper.bringToFront(companionView);
        viewHelper.bringToFront((View) this.skipButton);

        if (!canSkip() || started)
            recordStartTime();
    }

    private void recordStartTime() {
        viewHelper.bringToFront(endCardView);

        lastStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Posted to the UI thread because it is called from MediaPlayer callbacks; the spinner is null
     * for non-streaming ads.
     */
    public void showSpinner() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (spinner != null) {
                    spinner.show();
                }
            }
        });
    }

    public void hideSpinner() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (spinner != null) {
                    spinner.hide();
                }
            }
        });
    }

    /**
     * Newer platforms play an animated transition icon. Otherwise, or if the drawable is missing,
     * the ad's mute or unmute image is loaded with disk reads temporarily allowed.
     */
    private void updateMuteIcon(final boolean muted) {
        // Animate mute button icon where available
        if (PlatformUtils.isAtLeastLollipop()) {
            final int drawableResId = muted ? R.drawable.applovin_ic_unmute_to_mute : R.drawable.applovin_ic_mute_to_unmute;
            final AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) context.getDrawable(drawableResId);
            if (drawable != null) {
                muteButton.setScaleType(ImageView.ScaleType.FIT_XY);
                muteButton.setImageDrawable(drawable);
                drawable.start();
                return;
            }
        }

        final Uri url = muted ? this.ad.getMuteImageUri() : this.ad.getUnmuteImageUri();
        final StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
        {
            muteButton.setImageURI(url);
        }
        StrictMode.setThreadPolicy(originalPolicy);
    }

    /**
     * The percent is captured first so later getCurrentPercent calls, which fall back to
     * lastPercentPlayed when the position is 0 or less, still report progress. The video pauses or
     * stops depending on shouldPauseVideoOnFinish.
     */
    private void pauseOrStopVideo(final boolean didCompleteAd) {
        lastPercentPlayed = getCurrentPercent();
        if (didCompleteAd) {
            videoView.pause();
        } else {
            videoView.stopPlayback();
        }
    }

    /**
     * Works only during the video phase when the ad's settings enable it; an INVISIBLE companion
     * fades in, and any other state fades out.
     */
    private void animateCompanion() {
        final VideoSettings videoSettings = ad.getVideoSettings();
        if (videoSettings != null && videoSettings.isCompanionToggleEnabled() && !started) {
            final VideoControls view = companionView;
            if (view != null) {
                // Toggle the companion view's visibility
                final boolean isInvisible = view.getVisibility() == View.INVISIBLE;
                final long duration = videoSettings.getCompanionToggleDuration();
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isInvisible) {
                            ViewAnimator.fadeIn(companionView, duration, null);
                        } else {
                            ViewAnimator.fadeOut(companionView, duration, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Disabled means no button. In conditional mode a muted start always shows it and an unmuted
     * start shows it only if MUTE_BUTTON_WHEN_UNMUTED is set; otherwise it always shows.
     */
    private static boolean shouldShowMuteButton(boolean muted, SdkInstance sdk) {
        if (!sdk.get(SettingKey.MUTE_BUTTON_ENABLED)) {
            return false;
        }
        if (sdk.get(SettingKey.MUTE_BUTTON_CONDITIONAL)) {
            if (muted) {
                return true;
            }
            return sdk.get(SettingKey.MUTE_BUTTON_WHEN_UNMUTED);
        }
        return true;
    }
}
