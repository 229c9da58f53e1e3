/*
 * Drives one ad video through its player and its on-screen player view. playVideo prepares a
 * VideoRequest, creates an SdkVideoPlayer when none exists, installs videoStateCallback as its
 * listener and starts playback once the view is ready. Most player callbacks repost their work
 * onto mainHandler, where they update the shared position fields, the loading indicator,
 * view-tracker states, ad meta reports and the measurement session held in eventListener. A
 * delayed progressUpdater runnable acts as a buffering watchdog: buffer start arms it, and render,
 * buffer end, prepare, error, completion and release cancel it. Layout helpers size the render
 * view from the video, container or screen size according to the ad's scale and fit settings.
 * Subclasses supply the player type and the lifecycle hooks declared at the end.
 */
package com.bytedance.sdk.openadsdk.core.video.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bykv.vk.openvk.component.video.api.IVideoPlayer;
import com.bykv.vk.openvk.component.video.api.controller.IPlayerView;
import com.bykv.vk.openvk.component.video.api.controller.IVideoController;
import com.bykv.vk.openvk.component.video.api.media.VideoError;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.api.renderview.IRenderView;
import com.bykv.vk.openvk.component.video.impl.player.AbstractVideoPlayer;
import com.bykv.vk.openvk.component.video.media.VideoUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.NetworkChangeWatcher;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.bidding.AdSessionController;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.video.player.BaseVideoPlayer;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.widget.TipDialog;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.report2.ComponentManager;
import com.bytedance.sdk.openadsdk.tracking.UrlMacros;
import com.bytedance.sdk.openadsdk.tracking.impression.ViewTrackerManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

import adsession.FriendlyObstructionPurpose2;

/**
 * Subclasses must implement the abstract hooks at the bottom. Those hooks are called from player
 * callbacks, from pause and resume paths and from the watchdog, mostly on the mainHandler thread.
 */
public abstract class BaseVideoController extends BaseVideoPlayer {

    /**
     * Receives progress, completion, error and timeout notices. When it is null, the watchdog
     * fires without effect and progress updates are not forwarded.
     */
    private IVideoController.ProgressListener progressListener;
    /**
     * Held weakly, so the controller does not keep the listener reachable. Only toggleFullScreen
     * reads it, to report the new full-screen state.
     */
    private WeakReference<IVideoController.VideoStateListener> videoStateListenerRef;
    /**
     * Wall-clock milliseconds taken each time onRenderStart fires, set on the callback's thread
     * rather than on the handler.
     */
    private long renderStartTime;
    /**
     * Set once by enableLayoutAdjust and never cleared. It makes onVideoSizeChanged take the
     * adjustFullScreenLayout path, and it lets that method resize the container as well as the
     * render view.
     */
    private boolean layoutAdjustEnabled;
    /**
     * Target position chosen on the seek bar, in the same unit as playPosition.
     * onVideoBufferUpdate applies it to the player.
     */
    private long seekPosition;
    /**
     * Last request handed to playVideo or setVideoInfo. onPlayerSwitch writes the new player type
     * into it, so it must be set before a player switch can occur.
     */
    public VideoRequest videoInfo;
    public boolean useAltDelay;
    /**
     * Wall-clock start of the current play. It is set when prepare is issued and set again when
     * start actually runs. pausePlayback subtracts it from the current time to get playDuration.
     */
    private long prepareStartTime = 0;
    /**
     * Milliseconds from the last start to completion, computed in pausePlayback and zeroed by
     * playVideo. The error path reports whatever value it holds at that moment.
     */
    private long playDuration = 0;
    /**
     * Becomes true on the first render and is never cleared. It guards the one-time play-start
     * report, and together with isCompleted it limits pause and resume reporting to the span
     * between first frame and completion.
     */
    private boolean isPrepared = false;
    /**
     * Set by the first completion only. It keeps the final progress snap in pausePlayback from
     * running twice and stops later pause and resume reports.
     */
    private boolean isCompleted = false;
    /**
     * True after the user picks CONTINUE in the network tip. While it is set, onNetworkTypeChanged
     * records new types without pausing playback again.
     */
    private boolean userContinued = false;
    public long videoLoadTime = 0;
    /**
     * Player-supplied time passed to the first onRenderStart.
     */
    public long firstFrameTime = 0;
    /**
     * Derived in playVideo from a prefix check on the request URL.
     */
    public boolean isLocalSource = false;
    public boolean hasRendered = false;
    /**
     * True between buffer start and the next buffer end or render. It changes only while
     * playerView is non-null.
     */
    private boolean isBuffering = false;
    /**
     * Written by setSoundEnabled and, through it, by setVolume.
     */
    private boolean soundEnabledFlag = true;
    private boolean layoutRequested = false;
    /**
     * True while a network change has paused playback and shown the tip. Type 4 or the CONTINUE
     * action clears it.
     */
    private boolean pausedByNetwork = false;

    /**
     * Installed on the player in playVideo. resumeVideo also calls onVideoSizeChanged on it
     * directly with a null player. Most handlers post their work to mainHandler so that view
     * changes happen on that handler's thread.
     */
    public SdkVideoPlayer.Callback videoStateCallback = new SdkVideoPlayer.Callback() {
        @Override
        public void onCompletion(IVideoPlayer player) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            // Completion first stops the watchdog and records play time in pausePlayback, then
            // sets session state 9. Both steps are posted, so the meta reports and tracker refresh
            // below run earlier on the calling thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    pausePlayback();
                    if (eventListener != null) {
                        eventListener.setVideoStateAsync(9);
                    }
                }
            });
            // The ad meta receives both a complete report and a stop report at the same player
            // position.
            if (adModel.getAdResponse() != null && adModel.getAdResponse().getMeta() != null) {
                adModel.getAdResponse().getMeta().reportComplete(getCurrentPosition());
                adModel.getAdResponse().getMeta().onStop(getCurrentPosition());
            }
            // Tracker states used in this file are 0 on resume, render and buffer end, 3 on pause
            // and buffer start, 5 on completion and 6 on error.
            ViewTrackerManager.refreshTracker(adModel, 5);
        }

        @Override
        public void onPrepared(IVideoPlayer player) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            // Preparing cancels any pending buffering watchdog, hides the loading view and calls
            // endSessionAsync on the session.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mainHandler != null) {
                        mainHandler.removeCallbacks(progressUpdater);
                    }
                    if (playerView != null) {
                        playerView.hideLoading();
                    }
                    if (eventListener != null) {
                        eventListener.endSessionAsync();
                    }
                }
            });
        }

        @Override
        public void onPaused(IVideoPlayer player) {
            ViewTrackerManager.refreshTracker(adModel, 3);
            if (eventListener != null) {
                // The posted runnable checks eventListener again, because it runs later than this
                // check.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (eventListener != null) {
                            eventListener.setVideoStateAsync(0);
                        }
                    }
                });
            }
        }

        @Override
        public void onResumed(IVideoPlayer player) {
            ViewTrackerManager.refreshTracker(adModel, 0);
            if (eventListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (eventListener != null) {
                            eventListener.setVideoStateAsync(1);
                        }
                    }
                });
            }
        }

        @Override
        public void onBufferingUpdate(IVideoPlayer player, int percent) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
        }

        @Override
        public void onRenderStart(IVideoPlayer player, final long time) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            // View work and the first-frame bookkeeping are posted, but renderStartTime below is
            // stamped immediately on the callback's thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (playerView != null) {
                        playerView.hideLoading();
                        mainHandler.removeCallbacks(progressUpdater);
                        isBuffering = false;
                    }
                    // Only the first render reports the start of playback
                    if (!isPrepared) {
                        // The hooks run before isPrepared is set. Because of that,
                        // onPlayerRenderStart and reportPlayStart fire once for the first render,
                        // even if several renders arrive.
                        firstFrameTime = time;
                        onPlayerRenderStart();
                        reportPlayStart();
                        isPrepared = true;
                        hasRendered = true;
                    }
                    ViewTrackerManager.refreshTracker(adModel, 0);
                    if (eventListener != null) {
                        eventListener.pauseSessionAsync();
                    }
                }
            });
            renderStartTime = System.currentTimeMillis();
        }

        @Override
        public void onError(IVideoPlayer player, final VideoError error) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            // A null error returns before any state change, so the watchdog, the loading view and
            // the session state stay as they were.
            if (error == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The subclass hook gets code and extra first, before the watchdog is
                    // cancelled and the UI and listeners are updated.
                    int code = error.getCode();
                    int extra = error.getExtra();
                    BaseVideoController.this.onVideoError(code, extra);
                    mainHandler.removeCallbacks(progressUpdater);
                    if (playerView != null) {
                        playerView.hideLoading();
                    }
                    if (progressListener != null) {
                        // The reported percent is currentPosition against playPosition, the last
                        // duration the player reported. playDuration is 0 unless a completion has
                        // been recorded since the last playVideo.
                        progressListener.onError(playDuration,
                                VideoUtils.calculatePercent(currentPosition, playPosition));
                    }
                    ViewTrackerManager.refreshTracker(adModel, 6);
                    if (eventListener != null) {
                        eventListener.setVideoStateAsync(14);
                    }
                }
            });
            error.getCode();
            error.getDescription();
        }

        @Override
        public void onRelease(IVideoPlayer player, boolean released) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacks(progressUpdater);
                    if (playerView != null) {
                        playerView.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onVideoSizeChanged(IVideoPlayer player, int width, int height) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Decision order: with no ad model or a scale value of 100, shouldFitVideo,
                    // layoutAdjustEnabled or fit mode 3 choose adjustFullScreenLayout(true). Fit
                    // mode 0 chooses adjustVideoRatio, and any other fit mode chooses
                    // adjustVideoSize. Any other scale value falls back to fitVideoView inside the
                    // container.
                    if (isAdEnabledFull()) {
                        if (adModel != null && (AdModelUtils.shouldFitVideo(adModel) || layoutAdjustEnabled)) {
                            adjustFullScreenLayout(true);
                            return;
                        }
                        if (adModel != null && adModel.getFitMode() == 3) {
                            adjustFullScreenLayout(true);
                            return;
                        }
                        if (adModel != null && adModel.getFitMode() == 0) {
                            adjustVideoRatio();
                        } else {
                            adjustVideoSize();
                        }
                    } else {
                        fitVideoView();
                    }
                }
            });
        }

        @Override
        public void onBufferStart(IVideoPlayer player, int what, int extra, int reason) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Buffering shows the loading view and arms the watchdog. If buffering
                    // outlasts the interval, progressUpdater reports a timeout.
                    if (playerView != null) {
                        playerView.showLoading();
                        updateProgressTimer();
                        isBuffering = true;
                    }
                    ViewTrackerManager.refreshTracker(adModel, 3);
                    if (eventListener != null) {
                        eventListener.setVideoStateAsync(4);
                    }
                }
            });
        }

        @Override
        public void onBufferEnd(IVideoPlayer player, int what) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Buffer end mirrors onRenderStart's cleanup: it hides loading, cancels the
                    // watchdog and clears isBuffering. It then sets session state 5.
                    if (playerView != null) {
                        playerView.hideLoading();
                        mainHandler.removeCallbacks(progressUpdater);
                        isBuffering = false;
                    }
                    ViewTrackerManager.refreshTracker(adModel, 0);
                    if (eventListener != null) {
                        eventListener.setVideoStateAsync(5);
                    }
                }
            });
        }

        @Override
        public void onProgressUpdate(IVideoPlayer player, final long current, final long duration) {
            // Ignore updates closer than 50 ms to the last position
            if (Math.abs(current - currentPosition) < 50L) {
                // For example, with currentPosition at 1000, an update at 1030 is dropped
                // entirely, including the meta progress report, while an update at 1060 goes
                // through.
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateProgress(current, duration);
                }
            });
            // The meta progress report runs on the callback's thread with the current
            // eventListener, which may be null.
            if (adModel.getAdResponse() != null && adModel.getAdResponse().getMeta() != null) {
                adModel.getAdResponse().getMeta().reportProgress(current, duration, eventListener);
            }
        }

        @Override
        public void onPlayerSwitch(int from, int to) {
            // These run synchronously on the caller's thread without null checks on videoInfo or
            // videoPlayer, so both must be present when the player switches.
            onLayoutReady();
            videoInfo.playerType = videoPlayer.getPlayerType();
            onPlayerError();
            onPlayerRenderStart();
        }

        @Override
        public void onSeekComplete(IVideoPlayer player) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
        }
    };

    /**
     * Buffering watchdog that updateProgressTimer schedules. When it fires and a progress listener
     * exists, the subclass completion hook runs before the listener's timeout.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null) {
                onPlayerComplete();
                progressListener.onTimeout();
            }
        }
    };

    private final BroadcastReceiver screenStateReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // Any other action is ignored. Failures, including a null intent, are swallowed.
                if (obfuscation.StringDecoder.decode("", "").equals(action)) {
                    pauseVideo();
                }
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Converts a connectivity broadcast into this file's network type. Disconnected gives 0.
     * NetworkInfo type 1 (TYPE_WIFI) gives 4 and type 0 (TYPE_MOBILE) gives 1, while any other
     * NetworkInfo type stays 0. A missing NetworkInfo falls back to NetworkUtils.
     */
    private final NetworkChangeWatcher.Listener networkListener = new NetworkChangeWatcher.Listener() {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean connected) {
            int type = 0;
            try {
                if (connected) {
                    NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(
                            obfuscation.StringDecoder.decode("", ""));
                    if (networkInfo != null) {
                        int infoType = networkInfo.getType();
                        if (infoType == 1) {
                            type = 4;
                        } else if (infoType == 0) {
                            type = 1;
                        }
                    } else {
                        type = NetworkUtils.getNetworkType(context);
                    }
                }
                onNetworkTypeChanged(context, type);
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Last network type seen. The constructor seeds it from NetworkUtils, and onNetworkTypeChanged
     * ignores repeats of it.
     */
    private int networkType = 1;
    private boolean receiverRegistered = false;
    /**
     * Passed to the player in startVideoPlay. Changing it only takes effect on the next prepare.
     */
    private int scaleMode = 1;
    private final ViewGroup container;
    /**
     * Holds adModel.getRit(), or 0 with no ad model. Settings lookups for the timeout and the
     * delay take it as a string key.
     */
    private int totalDuration;
    /**
     * Created in the constructor only when the ad model has isOmEnabled, an ad response and a
     * non-null container. Uses of it check it for null.
     */
    public AdSessionController eventListener;

    public BaseVideoController(Context context, ViewGroup container, AdModel adModel) {
        this.networkType = NetworkUtils.getNetworkType(context);
        this.container = container;
        this.contextRef = new WeakReference<>(context);
        // adModel must be assigned before initPlayerView, because the player view is built with
        // it.
        this.adModel = adModel;
        initPlayerView(context);
        this.totalDuration = adModel != null ? adModel.getRit() : 0;
        if (adModel != null && adModel.isOmEnabled() && adModel.getAdResponse() != null) {
            if (container != null) {
                if (eventListener == null) {
                    eventListener = AdSessionController.newInstance();
                }
                // The session is started on the container with the ad response's interactions
                // before any playback begins.
                eventListener.startSession(container, adModel.getAdResponse().getInteractions());
            }
        }
    }

    /**
     * Interval choice: player types 1 and 2 use the settings timeout in seconds times 1000, so 10
     * becomes 10000 ms. Type 3 uses a millisecond value looked up by totalDuration, and any other
     * type uses 5 ms. Removing the callback first keeps at most one watchdog pending.
     */
    private void updateProgressTimer() {
        int type = getPlayerType();
        int interval;
        if (type == 2 || type == 1) {
            interval = AdSdkManager2.getSettings().getVideoTimeoutSeconds() * 1000;
        } else if (type == 3) {
            interval = AdSdkManager2.getSettings().getVideoTimeoutMillis(String.valueOf(this.totalDuration));
        } else {
            interval = 5;
        }
        mainHandler.removeCallbacks(progressUpdater);
        mainHandler.postDelayed(progressUpdater, interval);
    }

    /**
     * Handles the end of a play. It returns early without a live context or player view, and in
     * that case paused stays unchanged.
     */
    private void pausePlayback() {
        if (!isContextAvailable() || playerView == null) {
            return;
        }
        mainHandler.removeCallbacks(progressUpdater);
        playerView.hideLoading();
        // For example, prepareStartTime 1000 and a current time of 16000 give a playDuration of
        // 15000.
        playDuration = System.currentTimeMillis() - prepareStartTime;
        if (progressListener != null) {
            progressListener.onComplete(playDuration, VideoUtils.calculatePercent(currentPosition, playPosition));
        }

        // On the first completion only, progress snaps to the full duration, and currentPosition
        // and maxPosition become playPosition before the onLayoutReady hook runs.
        if (!isCompleted) {
            isCompleted = true;
            updateProgress(playPosition, playPosition);
            currentPosition = playPosition;
            maxPosition = currentPosition;
            onLayoutReady();
        }

        paused = true;
    }

    /**
     * True when there is no ad model, otherwise true only for a video scale value of exactly 100.
     */
    private boolean isAdEnabledFull() {
        if (adModel == null) {
            return true;
        }
        return adModel.getVideoScaleValue() == 100;
    }

    /**
     * Fits the video inside the container while keeping its aspect ratio. The local names are
     * crossed: height ends up as the layout width and width as the layout height.
     */
    private void fitVideoView() {
        try {
            if (getVideoView() == null || videoPlayer == null || container == null) {
                return;
            }
            int width;
            int height;
            int w = container.getWidth();
            int h = container.getHeight();
            float scaleX = w * 1.0f;
            float videoWidth = videoPlayer.getVideoWidth();
            float videoHeight = videoPlayer.getVideoHeight();

            float videoRatio = videoWidth / scaleX;
            float videoRatio1 = videoHeight / (h * 1.0f);
            // Example with a 1080x1920 container: a 1920x1080 video takes the else branch and gets
            // 1080x607. A 720x1280 video has equal ratios and gets 1080x1920. Rule 13 is
            // RelativeLayout.CENTER_IN_PARENT.
            if (videoRatio <= videoRatio1) {
                width = h;
                height = (int) (width / (videoHeight * 1.0f) * videoWidth);
            } else {
                height = w;
                width = (int) (height / (videoWidth * 1.0f) * videoHeight);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height, width);
            layoutParams.addRule(13);
            if (getVideoView() instanceof TextureView) {
                ((TextureView) getVideoView()).setLayoutParams(layoutParams);
            } else if (getVideoView() instanceof SurfaceView) {
                ((SurfaceView) getVideoView()).setLayoutParams(layoutParams);
            }
        } catch (Throwable th) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""), th);
        }
    }

    /**
     * Returns false only when a context, render view and player all exist and the ad model has no
     * frame info with a render mode other than 1. Otherwise it returns true, and callers return
     * early on true.
     */
    private boolean isVideoReady() throws Throwable {
        Reference<Context> reference = contextRef;
        boolean result = true;
        if (reference != null && reference.get() != null && getVideoView() != null && videoPlayer != null) {
            if (adModel != null && adModel.getVideoFrameInfo() == null && adModel.getRenderMode() != 1) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Sizes the view for the screen. When the video's orientation contradicts the ad's orientation
     * (1 counts as vertical here), applyVideoLayout handles it. Otherwise the view fills the
     * screen, except for the exact 9:16 and 16:9 cases below.
     */
    private void adjustVideoSize() {
        try {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", "") + adModel.getScaleMode());
            if (isVideoReady()) {
                return;
            }
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            int[] size = DisplayUtils.getScreenSize(AdSdkManager2.getContext());
            boolean isV = adModel.getOrientation() == 1;
            float w = size[0];
            float h = size[1];
            float vw = (float) videoPlayer.getVideoWidth();
            float vh = (float) videoPlayer.getVideoHeight();
            if (isV) {
                if (vw > vh) {
                    Logger.debug(obfuscation.StringDecoder.decode("", ""),
                            obfuscation.StringDecoder.decode("", ""));
                    applyVideoLayout(w, h, vw, vh, true);
                    return;
                }
            } else if (vw < vh) {
                Logger.debug(obfuscation.StringDecoder.decode("", ""),
                        obfuscation.StringDecoder.decode("", ""));
                applyVideoLayout(w, h, vw, vh, false);
                return;
            }
            float rvr = vw / vh;
            float sr = w / h;
            float nr = 0.5625f;
            Logger.debug(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", "") + h
                    + obfuscation.StringDecoder.decode("", "") + w);
            Logger.debug(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", "") + vh
                    + obfuscation.StringDecoder.decode("", "") + vw);
            Logger.debug(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", "") + rvr
                    + obfuscation.StringDecoder.decode("", "") + sr
                    + obfuscation.StringDecoder.decode("", "") + nr
                    + obfuscation.StringDecoder.decode("", "") + 1.7777778F);
            boolean flag = false;
            if (isV) {
                // These ratio tests use exact float equality, so only videos whose ratio equals
                // these float constants qualify. Example: a 1080x2400 portrait screen (ratio 0.45)
                // with a 9:16 video gives 1350x2400. A 2400x1080 landscape screen with a 16:9
                // video gives 2400x1350.
                if (sr < nr && rvr == nr) {
                    float temp1 = ((9.0f * h) / 16.0f);
                    vw = temp1;
                    vh = h;
                    flag = true;
                }
            } else if (sr > 1.7777778f && rvr == 1.7777778f) {
                float temp1 = ((9.0f * w) / 16.0f);
                vh = temp1;
                vw = w;
                flag = true;
            }
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", "")
                    + vh + obfuscation.StringDecoder.decode("", "") + vw);
            if (!flag) {
                Logger.info(obfuscation.StringDecoder.decode("", ""),
                        obfuscation.StringDecoder.decode("", "") + h
                        + obfuscation.StringDecoder.decode("", "") + w);
            } else {
                w = vw;
                h = vh;
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) w, (int) h);
            layoutParams.addRule(13);
            if (getVideoView() != null) {
                if (getVideoView() instanceof TextureView) {
                    ((TextureView) getVideoView()).setLayoutParams(layoutParams);
                } else if (getVideoView() instanceof SurfaceView) {
                    ((SurfaceView) getVideoView()).setLayoutParams(layoutParams);
                }
                // The container is resized to the same size as the render view, but only when a
                // render view exists.
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (params != null) {
                    params.height = (int) h;
                    params.width = (int) w;
                    container.setLayoutParams(params);
                }
            }
            Logger.debug(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
        } catch (Throwable th) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""), th);
        }
    }

    /**
     * Applies the screen-based layout directly for fit mode 0, skipping the full-screen and 9:16
     * or 16:9 special cases in adjustVideoSize.
     */
    private void adjustVideoRatio() {
        try {
            if (contextRef == null || contextRef.get() == null || getVideoView() == null || videoPlayer == null || adModel == null) {
                return;
            }
            boolean isV = adModel.getOrientation() == 1;
            int[] ss = DisplayUtils.getScreenSize(AdSdkManager2.getContext());
            applyVideoLayout(ss[0], ss[1], (float) videoPlayer.getVideoWidth(), (float) videoPlayer.getVideoHeight(), isV);
            Logger.debug(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
        } catch (Throwable th) {
            Logger.error(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""), th);
        }
    }

    /**
     * Returns the player view's controls to their initial state. onVideoBufferUpdate calls it when
     * the view allows the seek.
     */
    private void resetPlayerState() {
        if (playerView != null) {
            playerView.setPlaybackState(0);
            playerView.showPlayButton(false, false);
            playerView.updateFullScreenButton(false);
            playerView.resetPlayUi();
            playerView.showToolbar();
        }
    }

    /**
     * Submits the ad's play-start tracking URLs after macro replacement. isPrepared limits the
     * call to the first render.
     */
    private void reportPlayStart() {
        if (adModel != null) {
            ComponentManager.submitUrlTracking(UrlMacros.replaceAdMacros(adModel.getPlayStartTrackUrls(), true, adModel));
        }
    }

    /**
     * Prepares the player with the request, then defers the actual start through runWhenReady.
     * Without a player it still schedules the runnable, which then does nothing. playerView is
     * used without a null check here.
     */
    private void startVideoPlay(VideoRequest info) throws Exception {
        if (info == null) {
            return;
        }

        this.videoInfo = info;
        if (videoPlayer != null) {
            if (adModel != null) {
                // Tags the request with the ad's rit value and business type 1 before prepare, so
                // the player sees them.
                info.setRit(String.valueOf(adModel.getRit()));
            }
            info.setBusinessType(1);
            videoPlayer.setScaleMode(scaleMode);
            videoPlayer.prepare(info);
        }

        this.prepareStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(info.getUrl())) {
            // Toggling visibility from GONE to VISIBLE forces the player view to show again before
            // the deferred start.
            playerView.setViewVisibility(View.GONE);
            playerView.setViewVisibility(View.VISIBLE);
            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    prepareStartTime = System.currentTimeMillis();
                    playerView.setPlaybackState(0);
                    // Both branches start from currentPosition, which playVideo may have set from
                    // the request's start position.
                    if (videoPlayer != null && currentPosition == 0L) {
                        videoPlayer.start(true, 0L, looping);
                    } else if (videoPlayer != null) {
                        videoPlayer.start(true, currentPosition, looping);
                    }
                }
            });
        }
    }

    /**
     * Re-runs the size-change layout logic. The callback ignores its arguments and reads sizes
     * from videoPlayer, so null and zeros are acceptable.
     */
    public void resumeVideo() {
        if (videoStateCallback != null) {
            videoStateCallback.onVideoSizeChanged(null, 0, 0);
        }
    }

    /**
     * Does nothing before the first frame or after completion. Between those points it runs the
     * onPlayerStop hook and reports a resume at the current position. adModel must be non-null
     * here.
     */
    public void resumeIfPaused() {
        if (!isCompleted && isPrepared) {
            onPlayerStop();
            if (adModel.getAdResponse() != null && adModel.getAdResponse().getMeta() != null) {
                adModel.getAdResponse().getMeta().reportResume(getCurrentPosition());
            }
        }
    }

    /**
     * Null when the context has been collected or there is no player view, so layout code checks
     * the result before casting it.
     */
    public IRenderView getVideoView() {
        if (this.contextRef != null && contextRef.get() != null && this.playerView != null) {
            return this.playerView.getRenderView();
        }

        return null;
    }

    /**
     * Reports the player's started state, so a paused but started player still counts here.
     */
    public boolean isPlaying() {
        return videoPlayer != null && this.videoPlayer.isStarted();
    }

    public boolean isPaused() {
        return videoPlayer != null && this.videoPlayer.isPlaying();
    }

    public void enableLayoutAdjust() {
        layoutAdjustEnabled = true;
    }

    public void notifyVideoStart() {
        if (this.eventListener != null) {
            this.eventListener.setVideoStateAsync(2);
        }
    }

    public int getScaleMode() {
        return this.scaleMode;
    }

    public void seekTo(long position) {
        currentPosition = position;
        // maxPosition keeps the furthest point reached, so seeking backwards never lowers the
        // progress percent. Playback restarts at the position through start rather than a seek.
        maxPosition = maxPosition > currentPosition ? maxPosition : currentPosition;
        if (playerView != null) {
            playerView.prepareForPlay();
        }
        if (videoPlayer != null) {
            this.videoPlayer.start(true, currentPosition, looping);
        }
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        soundEnabledFlag = enabled;
    }

    /** The volume the ad asks its video to play at; none (0) plays it without sound. */
    public void setVolume(int volume) {
        setSoundEnabled(volume > 0);
    }

    /**
     * With force false, it does nothing when isVideoReady returns true. The view is first set to
     * the raw video pixel size and then scaled by the smaller container-to-video ratio. Example:
     * container 1080x600 with a 1920x1080 video gives ratios 0.5625 and about 0.556, so the view
     * becomes about 1066x600.
     */
    public void adjustFullScreenLayout(boolean force) {
        try {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", "") + adModel.getScaleMode());
            if (isVideoReady() && !force) {
                return;
            }

            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            float w, h;
            w = videoPlayer.getVideoWidth();
            h = videoPlayer.getVideoHeight();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) w, (int) h);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getVideoView() != null) {
                if (getVideoView() instanceof TextureView) {
                    ((TextureView) getVideoView()).setLayoutParams(layoutParams);
                } else if (getVideoView() instanceof SurfaceView) {
                    ((SurfaceView) getVideoView()).setLayoutParams(layoutParams);
                }
                ViewGroup.LayoutParams params = container.getLayoutParams();

                // A container that has not been laid out yet (height 0) leaves the view at the raw
                // video size.
                if (container.getHeight() > 0) {
                    float ww = (container.getWidth()) / w;
                    float wh = (container.getHeight()) / h;
                    // Scale the video to fit inside the container
                    float finalScale = Math.min(ww, wh);

                    if (params != null) {
                        layoutParams.width = (int) (w * finalScale);
                        layoutParams.height = (int) (h * finalScale);
                        if (getVideoView() instanceof TextureView) {
                            ((TextureView) getVideoView()).setLayoutParams(layoutParams);
                        } else if (getVideoView() instanceof SurfaceView) {
                            ((SurfaceView) getVideoView()).setLayoutParams(layoutParams);
                        }

                        // The container is shrunk to the scaled video size only after
                        // enableLayoutAdjust has been called.
                        if (layoutAdjustEnabled) {
                            params.width = layoutParams.width;
                            params.height = layoutParams.height;
                            container.setLayoutParams(params);
                        }
                    }
                }
            }
            Logger.debug(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
        } catch (Throwable th) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""), th);
        }
    }

    @Override
    public long getTotalPlayTime() {
        // Sum of the current position and the inherited played duration.
        return getCurrentPosition() + getPlayedDuration();
    }

    @Override
    public int getProgressPercent() {
        // Based on maxPosition rather than currentPosition, so a seek back keeps the highest
        // percent reached.
        return VideoUtils.calculatePercent(this.maxPosition, this.playPosition);
    }

    @Override
    public boolean isVideoFinished() {
        return isBuffering;
    }

    @Override
    public void onVideoResume() {
        releaseVideo();
    }

    @Override
    public void setVideoInfo(VideoRequest mVideoInfo) {
        this.videoInfo = mVideoInfo;
    }

    @Override
    public void onVideoViewClick(IPlayerView videoView, View videoContainer) {
        // Delegates to bindVideoView, which does nothing here unless a subclass overrides it.
        bindVideoView(videoView, videoContainer, false);
    }

    @Override
    public void pauseVideo() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        // The player is paused in every case, but the hook and the meta pause report happen only
        // between first frame and completion. adModel must be non-null for the report.
        if (!isCompleted && isPrepared) {
            onPlayerPause();
            if (adModel.getAdResponse() != null && adModel.getAdResponse().getMeta() != null) {
                adModel.getAdResponse().getMeta().reportPause(currentPosition);
            }
        }
    }

    /**
     * Builds the player view on the application context from a layout resource looked up by name.
     * The view then gets a back-reference to this controller through setVideoController.
     */
    @SuppressLint("InflateParams")
    private void initPlayerView(Context context) {
        (playerView = new NativeVideoController(context.getApplicationContext(),
                LayoutInflater.from(context.getApplicationContext())
                .inflate(ResourceUtils.getLayoutId(context, obfuscation.StringDecoder.decode("", "")), null,
                false), true, 17, adModel, this)).setVideoController(this);
    }

    /**
     * Nulling videoPlayer makes the next playVideo create a new player.
     * removeCallbacksAndMessages(null) also drops every queued callback runnable, so pending UI
     * updates from the player never run.
     */
    @Override
    public void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        if (playerView != null) {
            playerView.releaseView();
        }
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.removeCallbacks(progressUpdater);
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (eventListener != null) {
            eventListener.resumeSessionAsync();
        }
    }

    @Override
    public boolean playVideo(VideoRequest info) {
        // The paused flag is cleared before any checks, even when the request is null.
        setPaused(false);
        if (info == null) {
            return false;
        }

        AbstractVideoPlayer player = this.videoPlayer;
        // A paused player is simply resumed. In that case the session setup, the request, the
        // position and the listener are left untouched.
        if (player != null && player.isPaused()) {
            this.videoPlayer.resume();
            return true;
        }

        // With a measurement session, a delay is read from settings by totalDuration: the
        // alternate key when useAltDelay is set, the normal one otherwise.
        if (eventListener != null) {
            int delay;
            if (useAltDelay) {
                delay = AdSdkManager2.getSettings().getAltSkipDelay(String.valueOf(totalDuration));
            } else {
                delay = AdSdkManager2.getSettings().getSkipDelay(String.valueOf(totalDuration));
            }

            if (container != null) {
                View parentView = (View) container.getParent();
                if (parentView != null) {
                    // Three views in the container's parent, found by resource id names, are
                    // registered with the session as friendly obstructions. Lookup failures are
                    // swallowed, so playback continues without them.
                    try {
                        View firstObstruction = parentView.findViewById(ResourceUtils.getId(parentView.getContext(),
                                obfuscation.StringDecoder.decode("", "")));
                        View secondObstruction = parentView.findViewById(ResourceUtils.getId(parentView.getContext(),
                                obfuscation.StringDecoder.decode("", "")));
                        View thirdObstruction = parentView.findViewById(ResourceUtils.getId(parentView.getContext(),
                                obfuscation.StringDecoder.decode("", "")));
                        eventListener.addFriendlyObstructionAsync(firstObstruction, FriendlyObstructionPurpose2.DEFAULT_PURPOSE);
                        eventListener.addFriendlyObstructionAsync(thirdObstruction, FriendlyObstructionPurpose2.DEFAULT_PURPOSE);
                        eventListener.addFriendlyObstructionAsync(secondObstruction, FriendlyObstructionPurpose2.DEFAULT_PURPOSE);
                    } catch (Throwable th) {
                        // ignore
                    }
                }
            }
            // The delay in milliseconds is passed as seconds, and a positive delay sets the flag.
            // For example, 5000 ms becomes true with 5.0f, and 0 becomes false with 0.0f.
            eventListener.notifyVolumeChangeAsync(delay > 0, delay / 1000f);
        }

        this.videoInfo = info;
        Logger.debug(obfuscation.StringDecoder.decode("", ""),
                obfuscation.StringDecoder.decode("", "") + info.getUrl());
        // An empty URL fails after videoInfo has already been replaced, so later calls see the new
        // request.
        if (TextUtils.isEmpty(info.getUrl())) {
            Logger.warn(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            return false;
        }

        // The onPlayerError hook runs before every fresh start, not only on errors.
        this.onPlayerError();
        this.isLocalSource = !info.getUrl().startsWith(obfuscation.StringDecoder.decode("", ""));
        this.looping = info.isLooping();
        // A positive start position moves currentPosition there and can raise maxPosition, while 0
        // or less keeps the previous position.
        if (info.getStartPosition() > 0) {
            this.currentPosition = info.getStartPosition();
            this.maxPosition = this.maxPosition > this.currentPosition ? this.maxPosition : this.currentPosition;
        }
        if (this.playerView != null) {
            playerView.prepareForPlay();
            playerView.showToolbar();
            playerView.setVideoSize(info.getWidth(), info.getHeight());
            playerView.attachContainer(container);
        }

        if (videoPlayer == null) {
            // Player kinds -2 and 1 get no new player here. startVideoPlay then skips prepare, and
            // the deferred start does nothing.
            if (info.getPlayerKind() != -2 && info.getPlayerKind() != 1) {
                videoPlayer = new SdkVideoPlayer();
            }
        }

        if (videoPlayer != null) {
            videoPlayer.setListener(videoStateCallback);
        }

        // The surface is updated before startVideoPlay prepares the player. Any exception from
        // startVideoPlay turns into a false result.
        this.updateSurface();
        playDuration = 0;
        try {
            startVideoPlay(info);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onVideoProgressUpdate(IPlayerView vv, int event) {
        if (this.playerView != null){
            this.playerView.refreshControls();
        }
    }

    @Override
    public void onVideoTouch(IPlayerView videoView, View videoContainer) {
        toggleFullScreen(videoView, videoContainer, false, false);
    }

    /**
     * The inherited prepared flag serves as the full-screen state here. Entering full screen uses
     * orientation 8 (reverse landscape) when rotate is set and 0 (landscape) otherwise, while
     * leaving uses 1 (portrait). The flag flips before the Activity check.
     */
    public void toggleFullScreen(IPlayerView videoView, View videoContainer, boolean rotate, boolean fromButton) {
        if (!isContextAvailable()) {
            return;
        }

        setPrepared(!prepared);
        NativeVideoController layout = playerView;
        if (!(contextRef.get() instanceof Activity)) {
            Logger.debug(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""));
            return;
        }

        if (prepared) {
            setOrientation(rotate ? 8 : 0);
            if (layout != null) {
                layout.enterFullScreen(this.container);
                layout.updateFullScreenButton(false);
            }
        } else {
            setOrientation(1);
            if (layout != null) {
                layout.exitFullScreen(container);
                layout.updateFullScreenButton(false);
            }
        }
        IVideoController.VideoStateListener listener = videoStateListenerRef != null ? videoStateListenerRef.get() : null;
        if (listener != null) {
            listener.onFullScreenChanged(prepared);
        }
    }

    /**
     * If the player is paused, it is either restarted now through stopPlayerOnMainThread when the
     * surface is ready, or the pending task is queued until the surface is ready. A player that is
     * not paused is started at currentPosition. Resume reporting then follows the same
     * first-frame-to-completion rule as resumeIfPaused.
     */
    @Override
    public void onVideoPause() {
        if (playerView != null) {
            playerView.prepareForPlay();
            playerView.hideTipView();
            playerView.hideCompleteView();
        }
        Logger.debug(obfuscation.StringDecoder.decode("", ""),
                obfuscation.StringDecoder.decode("", ""), Boolean.valueOf(surfaceReady));
        if (videoPlayer != null) {
            if (videoPlayer.isPaused()) {
                if (surfaceReady) {
                    stopPlayerOnMainThread();
                } else {
                    addPendingTask(pendingTask);
                }
                Logger.debug(obfuscation.StringDecoder.decode("", ""),
                        obfuscation.StringDecoder.decode("", ""), Boolean.valueOf(surfaceReady));
            } else {
                videoPlayer.start(false, currentPosition, looping);
            }
        }
        if (!isCompleted && isPrepared) {
            this.onPlayerStop();
            if (adModel.getAdResponse() != null && adModel.getAdResponse().getMeta() != null) {
                adModel.getAdResponse().getMeta().reportResume(this.getCurrentPosition());
            }
        }
    }

    /**
     * In full screen, it only leaves full screen and returns to portrait. Otherwise it releases
     * the whole video.
     */
    @Override
    public void onVideoPlayStateChanged(IPlayerView videoView, View videoContainer) {
        if (this.prepared) {
            setPrepared(false);
            if (playerView != null) {
                playerView.exitFullScreen(container);
            }
            setOrientation(1);
        } else {
            onVideoStateChanged(true, 3);
        }
    }

    /**
     * Type 0 changes nothing. The result is the tip view's answer when a tip is shown, and true in
     * every other case.
     */
    private boolean applyNetworkChange(int event, int type) {
        // Types other than 4 and 0 pause playback and show the network tip
        if (type != 4 && type != 0) {
            pauseVideo();
            pausedByNetwork = true;
            userContinued = false;
            if (playerView != null && adModel != null) {
                return playerView.showNetworkTip(event, adModel.getVideoParams(), true);
            }
        } else if (type == 4) {
            pausedByNetwork = false;
            if (playerView != null) {
                playerView.hideTipView();
            }
        }
        return true;
    }

    @Override
    public void onVideoSurfaceChanged(IPlayerView videoView, View videoContainer) {
        if (playerView != null) {
            playerView.releaseView();
        }
        onVideoStateChanged(true, 3);
    }

    private boolean canSeek(int percent) {
        // Requires a non-null playerView, which decides from the buffered percent whether the seek
        // resets the controls.
        return this.playerView.isSeekAllowed(percent);
    }

    @Override
    public void onWindowVisibility(final boolean mute) {
        super.onWindowVisibility(mute);
        if (eventListener != null) {
            // The session's mute state is always set on the main thread, posting the call when
            // this runs elsewhere.
            if (ThreadHelper.isMainThread()) {
                eventListener.setMutedAsync(mute);
            } else {
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setMutedAsync(mute);
                    }
                });
            }
        }
    }

    public void setScaleMode(int mode) {
        this.scaleMode = mode;
    }

    @Override
    public void setVideoStateListener(IVideoController.VideoStateListener listener) {
        // A new weak reference replaces the old one on each call. Passing null leaves the
        // reference with nothing to return.
        videoStateListenerRef = new WeakReference<>(listener);
    }

    @Override
    public void setProgressListener(IVideoController.ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onVideoStateChanged(boolean stopped, int state) {
        releaseVideo();
    }

    @Override
    public void onVideoEvent(IVideoController.VideoEventListener event) {

    }

    @Override
    public void onExtraInfo(Map<String, Object> info) {
    }

    /**
     * Handles a video whose orientation differs from the screen mode by fitting one edge. In
     * portrait mode only wider videos change, fitted to the screen width: a 1080-wide screen with
     * a 1920x1080 video gives 1080x607. In landscape mode only taller or square videos change,
     * fitted to the screen height: height 1080 with a 720x1280 video gives 607x1080.
     */
    private void applyVideoLayout(float screenWidth, float screenHeight, float videoWidth, float videoHeight, boolean isPortrait) {
        int width, height;
        RelativeLayout.LayoutParams layoutParams;
        try {
            Logger.debug(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", "") + screenWidth
                    + obfuscation.StringDecoder.decode("", "") + screenHeight);
            Logger.debug(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", "") + videoHeight
                    + obfuscation.StringDecoder.decode("", "") + videoWidth);

            // Non-positive player sizes fall back to the ad's declared video size. If that is also
            // non-positive, the layout is left unchanged.
            if (videoWidth <= 0 || videoHeight <= 0) {
                videoWidth = adModel.getVideoParams().getWidth();
                videoHeight = adModel.getVideoParams().getHeight();
            }

            if (videoHeight > 0 && videoWidth > 0) {
                if (isPortrait) {
                    if (videoWidth < videoHeight) {
                        return;
                    }
                    Logger.debug(obfuscation.StringDecoder.decode("", ""),
                            obfuscation.StringDecoder.decode("", ""));
                    width = (int) screenWidth;
                    height = (int) ((videoHeight * screenWidth) / videoWidth);
                    layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(13);
                } else if (videoWidth > videoHeight) {
                    return;
                } else {
                    Logger.debug(obfuscation.StringDecoder.decode("", ""),
                            obfuscation.StringDecoder.decode("", ""));
                    width = (int) ((videoWidth * screenHeight) / videoHeight);
                    height = (int) screenHeight;
                    layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(13);
                }
                if (getVideoView() != null) {
                    if (getVideoView() instanceof TextureView) {
                        ((TextureView) getVideoView()).setLayoutParams(layoutParams);
                    } else if (getVideoView() instanceof SurfaceView) {
                        ((SurfaceView) getVideoView()).setLayoutParams(layoutParams);
                    }
                }
            }
        } catch (Throwable th) {
            Logger.error(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""), th);
        }
    }

    @Override
    public void onVideoPlayToggle(IPlayerView videoView, View videoContainer) {
        if (videoPlayer == null || !isContextAvailable()) {
            return;
        }

        // Playing leads to pause and shows the pause button state. A player that is neither
        // playing nor paused reattaches the container and restarts at currentPosition through
        // seekTo. A paused player resumes through onVideoPause.
        if (videoPlayer.isPlaying()) {
            pauseVideo();
            playerView.setPauseButtonState(true, false);
            playerView.refreshControls();
        } else if (!videoPlayer.isPaused()) {
            if (playerView != null) {
                playerView.attachContainer(container);
            }
            seekTo(currentPosition);
            if (playerView != null) {
                playerView.setPauseButtonState(false, false);
            }
        } else {
            onVideoPause();
            if (playerView != null) {
                playerView.setPauseButtonState(false, false);
            }
        }
    }

    @Override
    public void onVideoBufferUpdate(IPlayerView videoView, int percent) {
        if (videoPlayer == null){
            return;
        }
        // Applies the seek-bar position chosen in onVideoSeekBar. The buffered percent only
        // decides, through the view, whether the controls are reset first.
        updatePosition(seekPosition, canSeek(percent));
    }

    @Override
    public void onVideoSeekBar(IPlayerView videoView, int progress, boolean fromUser) {
        if (!isContextAvailable()) {
            return;
        }

        Context context = contextRef.get();
        // The new position is progress times the current duration divided by the integer resource
        // value read here, so a progress equal to that value maps to the full duration. fromUser
        // is ignored.
        long newPosition = (long) (progress * playPosition * 1.0f
                / ResourceUtils.getInteger(context, obfuscation.StringDecoder.decode("", "")));

        if (this.playPosition > 0) {
            // With no known duration yet, the target falls back to 0.
            this.seekPosition = (int) newPosition;
        } else {
            this.seekPosition = 0L;
        }

        // 更新播放控制器UI
        if (playerView != null) {
            playerView.setSeekPosition(this.seekPosition);
        }
    }

    /**
     * Single point where player progress is written into the ad model, currentPosition and
     * playPosition, and then into the view. playerView must be non-null. Listener exceptions are
     * logged and not rethrown.
     */
    private void updateProgress(long position, long duration) {
        this.adModel.videoPosition = position;
        this.currentPosition = position;
        this.playPosition = duration;
        this.playerView.updateProgress(position, duration);
        int calculatePercent = VideoUtils.calculatePercent(position, duration);
        this.playerView.setProgressPercent(calculatePercent);
        try {
            if (this.progressListener != null) {
                this.progressListener.onProgressUpdate(position, duration);
            }
        } catch (Throwable th) {
            Logger.info(obfuscation.StringDecoder.decode("", ""),
                    obfuscation.StringDecoder.decode("", ""), th);
        }
    }

    public void setOrientation(int i) {
        if (!isContextAvailable()) {
            return;
        }
        // Orientations 0 and 8 count as landscape. Flag 1024 is
        // WindowManager.LayoutParams.FLAG_FULLSCREEN, which is set for any non-landscape value and
        // cleared for landscape.
        boolean isLandscape = i == 0 || i == 8;
        Context activity = contextRef.get();
        if (!(activity instanceof Activity)) {
            return;
        }
        Activity activity2 = (Activity) activity;
        try {
            // Failures to request an orientation are swallowed, and the window flags are still
            // changed.
            activity2.setRequestedOrientation(i);
        } catch (Throwable th) {
        }
        if (!isLandscape) {
            activity2.getWindow().setFlags(1024, 1024);
        } else {
            activity2.getWindow().clearFlags(1024);
        }
    }

    @Override
    public void onVideoClick(IPlayerView videoView, View videoContainer, boolean result, boolean longPressed) {
        // Reads the inherited soundEnabled field. When it is true the click pauses; when it is
        // false and a result is reported while nothing is started, the play controls are shown.
        if (soundEnabled) {
            pauseVideo();
        }
        if (result) {
            if (!soundEnabled && !isPlaying()) {
                playerView.setPauseButtonState(!isPaused(), false);
                playerView.showPlayControls(longPressed, true, false);
            }
        }

        // The controls are refreshed in every case, and the play UI is reset as well while the
        // player is playing.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            playerView.refreshControls();
            playerView.resetPlayUi();
        } else {
            playerView.refreshControls();
        }
    }

    @Override
    public void onVideoPrepared() {
        if (playerView != null) {
            playerView.resetPlayUi();
            playerView.prepareForPlay();
        }
        if (playerView != null) {
            playerView.hideCompleteView();
        }
        // Passes -1, so currentPosition becomes -1 while maxPosition stays at its higher value,
        // and the player is started there.
        seekTo(-1L);
    }

    private void updatePosition(long position, boolean reset) {
        if (videoPlayer == null) {
            return;
        }
        // The controls are reset before the player seeks, when the caller asks for it.
        if (reset) {
            resetPlayerState();
        }
        videoPlayer.seekTo(position);
    }

    @Override
    public void onTipAction(TipDialog.ActionType type, String message) {
        switch (type) {
            case PAUSE:
                pauseVideo();
                break;
            case CLOSE:
                onVideoStateChanged(true, 3);
                break;
            // CONTINUE resumes through onVideoPause and sets userContinued, so later network
            // changes no longer pause playback.
            case CONTINUE:
                onVideoPause();
                pausedByNetwork = false;
                userContinued = true;
                break;
            default:
                break;
        }
    }

    private void onNetworkTypeChanged(Context context, int type) {
        if (!isContextAvailable()) {
            return;
        }
        // Repeated reports of the same type are ignored. networkType is updated even after the
        // user continued, so for example a change from 4 to 1 pauses once, and further reports of
        // 1 do nothing.
        if (networkType == type) {
            return;
        }
        if (!userContinued) {
            applyNetworkChange(2, type);
        }
        networkType = type;
    }

    /**
     * Called on the handler thread with the player's error code and extra, before the watchdog is
     * cancelled and the listeners are told.
     */
    public abstract void onVideoError(int code, int extra);

    /**
     * Does nothing here; onVideoViewClick reaches it with rotation false.
     */
    public void bindVideoView(IPlayerView videoView, View videoLayout, boolean rotation) {
    }

    @Override
    public void onVideoStop(boolean isComplete) {
    }

    /**
     * Selects the buffering watchdog interval in updateProgressTimer.
     */
    public abstract int getPlayerType();

    /**
     * Called on the first completion and when the player switches.
     */
    public abstract void onLayoutReady();

    /**
     * Called from pauseVideo only between first frame and completion.
     */
    public abstract void onPlayerPause();

    /**
     * Called from resumeIfPaused and onVideoPause, under the same first-frame-to-completion rule.
     */
    public abstract void onPlayerStop();

    /**
     * Called on the first render and on every player switch.
     */
    public abstract void onPlayerRenderStart();

    /**
     * Called by playVideo before each fresh start and on every player switch.
     */
    public abstract void onPlayerError();

    /**
     * Called only when the buffering watchdog fires while a progress listener is set.
     */
    public abstract void onPlayerComplete();
}
