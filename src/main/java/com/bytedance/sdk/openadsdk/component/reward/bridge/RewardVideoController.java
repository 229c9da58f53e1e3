/*
 * Wraps one video or image player for a reward ad session and drives its playback, pausing,
 * resuming and reporting. init picks the player kind once, from whether the ad model has video and
 * whether the session is full screen. playVideo may first re-arm a delayed handler message, then
 * builds a VideoRequest from the ad model, the cache directory and the container size. Most other
 * methods forward to the player only when it is non-null and otherwise return zero, false or null,
 * so they are harmless before init or after releasePlayer. The shared fields progress, paused,
 * pausedByUser and playUrl let the visibility and resume handlers choose whether to restart,
 * release or resume playback.
 */
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.media.VideoParams;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.component.reward.FullScreenRewardPlayer;
import com.bytedance.sdk.openadsdk.component.reward.ImageRewardPlayer;
import com.bytedance.sdk.openadsdk.component.reward.InlineRewardPlayer;
import com.bytedance.sdk.openadsdk.component.reward.RewardCloseDialog;
import com.bytedance.sdk.openadsdk.component.reward.RewardExitDialog;
import com.bytedance.sdk.openadsdk.component.reward.endcard.AbstractRewardPage;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AppHandler;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.controller.BaseVideoController;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoAdHost;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.report.VideoProgressTracker;
import com.bytedance.sdk.openadsdk.report.stats.payload.ProgressPayload;
import com.bytedance.sdk.openadsdk.cache.report.VideoEventReporter;
import com.bytedance.sdk.openadsdk.n.aa_2;

import java.io.File;
import java.util.Map;

import strings.StringDecoder;

/**
 * RewardVideoController — drives the FullScreenRewardPlayer /
 * InlineRewardPlayer / ImageRewardPlayer for the host activity.
 * Owns player lifecycle, progress reporting and pause/resume handling.
 */
public class RewardVideoController {

    /**
     * Copied from the session; init uses it to choose between the full-screen and inline video
     * players.
     */
    public final boolean fullScreen;
    private final String tag;
    private final Activity activity;
    private final AdModel adModel;
    /**
     * Null until init and again after releasePlayer; every method that touches it checks for null
     * first.
     */
    public VideoPlayer player;
    private VideoProgressTracker playListener;
    /**
     * progress holds the position captured by pausePlayback or set through setProgress, and
     * getMediaPosition falls back to it when there is no player; duration changes only through
     * setDuration.
     */
    public long progress, duration;
    public String playUrl;
    /**
     * Set to true by startPlayback when a non-empty cache file exists; nothing in this class
     * resets it to false.
     */
    public boolean cached = false;
    private FrameLayout container;
    /**
     * Makes init run once, so a second call keeps the first container, listener and player.
     */
    private boolean initialized;
    private RewardContext adSession;
    /**
     * Stored even while there is no player, so init can apply a sound state that was chosen before
     * the player existed.
     */
    private boolean soundOn;
    public boolean paused = false;
    /**
     * pausedByUser is set by pauseByUser and cleared by onResume; while it is true,
     * onVisibilityChanged leaves playback alone.
     */
    public boolean pausedByUser = false;

    public RewardVideoController(RewardContext adSession) {
        this.adSession = adSession;
        this.activity = adSession.activity;
        this.adModel = adSession.adModel;
        this.fullScreen = adSession.isFullScreen;
        // Used as the event tag for every event sent by reportEvent.
        this.tag = adSession.activity.eventTag;
    }

    public void init(FrameLayout videoPlayMaskContainer, VideoProgressTracker playListener) {
        if (initialized) {
            return;
        }
        this.initialized = true;
        container = videoPlayMaskContainer;
        this.playListener = playListener;
        // Ads without video get an image player and skip the sound setup below.
        if (AdModel.hasVideo(adModel)) {
            if (fullScreen) {
                player = new FullScreenRewardPlayer(activity, container, adModel,
                        playListener);
            } else {
                player = new InlineRewardPlayer(activity, container, adModel,
                        playListener);
            }

            // Applies any sound state that was stored before the player was created.
            setSoundOn(soundOn);
        } else {
            player =
                    new ImageRewardPlayer(adModel);
        }
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
        // Only BaseVideoController players take a volume; the flag is already saved for a later
        // init.
        if (!(player instanceof BaseVideoController)) {
            return;
        }

        if (soundOn) {
            // Turning sound off also writes 1 into the video params, so a later switch back on
            // reads 1, not the earlier value: volume 5, then off, then on, sets the player to 1.
            int volume = adModel.getVideoParams().getVolume();
            ((BaseVideoController)
                    player).setVolume(volume);
        } else {
            adModel.getVideoParams().setVolume(1);
            ((BaseVideoController)
                    player).setVolume(1);
        }
    }

    public void setPlayerMuted(boolean muted) {
        if (player != null) {
            player.setMuted(muted);
        }
    }

    public void releasePlayer() {
        if (player == null) {
            return;
        }
        // Nulling the field makes hasPlayer false and turns later forwarding calls into no-ops.
        player.release();
        player = null;
    }

    /**
     * Releases at once, then on the app handler dismisses the close or exit dialog only when no
     * play URL was recorded; the dialog is chosen by the argument, not by the fullScreen field.
     */
    public void releaseWithStats(final boolean isFullScreen) {
        releasePlayer();
        AppHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(playUrl)) {
                    if (isFullScreen) {
                        RewardCloseDialog.getInstance(AdSdkManager2.getContext()).dismiss();
                    } else {
                        RewardExitDialog.getInstance(AdSdkManager2.getContext()).dismiss();
                    }
                }
            }
        });
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Builds a payload from played duration, total played time and media position, plus the
     * caller's event and extra codes; nothing is sent without a player.
     */
    public void reportProgress(int event, int extra) {
        if (player != null) {
            ProgressPayload.Builder builder =
                    new ProgressPayload.Builder();
            builder.setPlayedDuration(getPlayedDuration());
            builder.setTotalPlayTime(getTotalPlayedTime());
            builder.setCurrentPosition(getMediaPosition());
            builder.setEventCode(event);
            builder.setExtraCode(extra);
            VideoEventReporter.reportComplete(player.getVideoSurface(), builder);
        }
    }

    /**
     * Passes extra parameters to the player
     */
    public void setPlayerParams(Map<String, Object> params) {
        if (player != null) {
            player.setParams(params);
        }
    }

    /**
     * Registers a listener on the player
     */
    public void setPlayerListener(VideoPlayer.Listener listener) {
        if (player != null) {
            player.setListener(listener);
        }
    }

    /**
     * Caller params are copied over the base map from aa_2.a, so a matching key replaces the base
     * value before the map event is reported.
     */
    public void reportEvent(String event, Map<String, Object> params) {
        if (player != null) {
            Map m =
                    aa_2.a(adModel, player.getPlayedDuration(), player);
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    m.put(entry.getKey(), entry.getValue());
                }
            }
            AdEventReporter.reportMapEvent(activity, adModel, tag, event,
                    getTotalPlayedTime(), getPlayerState(), m, playListener);

            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag + StringDecoder.decode("", "") + getTotalPlayedTime() + StringDecoder.decode("",
                    "") + getPlayerState());
        }
        // Runs even with no player; a null player fails the instanceof check, so nothing happens
        // then.
        resumePlayer();
    }

    public void resumePlayer() {
        if (player instanceof BaseVideoController) {
            ((BaseVideoController) player).resumeIfPaused();
        }
    }

    /**
     * Adds elapsed time to played duration: with 3000 elapsed and 12000 played it returns 15000.
     */
    public long getTotalPlayedTime() {
        if (player != null) {
            long duration = player.getElapsedTime();
            return duration + player.getPlayedDuration();
        }
        return 0;
    }

    public long getVideoProgress() {
        if (player != null) {
            return player.getElapsedTime();
        }
        return 0;
    }

    public boolean hasPlayer() {
        return player != null;
    }

    /**
     * Returns false with no player and true for image ads without starting anything. Otherwise it
     * plays from startTime, logs any exception and treats it as failure, and calls onPlayStart
     * only on success when unmuteForVideoEvent is false.
     */
    public boolean playVideo(long startTime, boolean unmuteForVideoEvent, Map<String, Object> extraMap,
                             AbstractRewardPage endCardPage) {
        if (!hasPlayer()) {
            return false;
        }
        if (AdModelUtils.isImageAd(adSession.adModel)) {
            return true;
        }
        // The timer step is skipped only when unmuteForVideoEvent is true and the player has no
        // state object.
        if (!unmuteForVideoEvent || !isPlayerWithoutSource()) {
            resumeWithListener(endCardPage);
        }

        boolean playSucceeded = false;
        try {
            playSucceeded = startPlayback(startTime, adSession.muteStart);
        } catch (Exception ex) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ex);
        }

        if (playSucceeded && !unmuteForVideoEvent) {
            adSession.videoCallback.onPlayStart(extraMap);
        }
        return playSucceeded;
    }

    public void resumeWithListener(AbstractRewardPage endCardPage) {
        // No timer once the session has finished, when timeouts are disabled, or for playable ads.
        if (adSession.finished.get() || !adSession.timeoutEnabled || AdUtils.isPlayable(adSession.adModel)) {
            return;
        }
        // A non-video ad whose slot setting is 1 and whose video controller reports loaded waits
        // for its page instead of arming the timer.
        boolean isWaitingForPage = !AdModel.hasVideo(adSession.adModel)
                && AdSdkManager2.getSettings().getSlotSetting(String.valueOf(adSession.slotId)) == 1
                && adSession.videoController.isLoaded();
        if (isWaitingForPage || AdModelUtils.isImageAd(adSession.adModel)) {
            return;
        }
        // The timer is armed only after the end card page reports that the video is complete.
        if (!endCardPage.isVideoComplete()) {
            return;
        }
        // Restart the five-second timer for message 300
        adSession.handler.removeMessages(300);
        Message msg = Message.obtain();
        msg.what = 300;
        // Since any pending message was removed first, calls less than 5000 ms apart each push the
        // deadline back rather than queueing extra messages.
        adSession.handler.sendMessageDelayed(msg, 5000);
    }

    private boolean startPlayback(long seekTime, boolean muteStart) {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Fails early when there is no player or no video params to build a request from.
        if (player == null || adModel.getVideoParams() == null) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return false;
        }

        String dir =
                CacheDirFactory.getICacheDir(adModel.getCacheType())
                        .getMainDir();
        // The cache file is named by the cache key inside the main cache dir; an empty file does
        // not count as cached.
        File cacheFile = new File(dir, adModel.getVideoParams().getCacheKey());
        if (cacheFile.exists() && cacheFile.length() > 0) {
            cached = true;
        }
        VideoRequest request = AdModel.createVideoRequest(dir, adModel);
        request.setRequestId(adModel.getRequestId());
        // The request size comes from the container passed to init.
        request.setWidth(container.getWidth());
        request.setHeight(container.getHeight());
        request.setPlayerTag(adModel.getPlayerTag());
        request.setStartPosition(seekTime);
        request.setMuteStart(muteStart);
        // playMode becomes 1 only for a video ad while the activity is in the foreground and the
        // session's video controller is not shown; otherwise the request keeps its default mode.
        if (adSession.activity.isForeground() && !adSession.videoController.isShown()) {
            if (AdModel.hasVideo(adModel)) {
                request.playMode = 1;
            }
        }
        return player.play(request);
    }

    /**
     * False with no player or no state object, so a player still without a source never counts as
     * ready.
     */
    public boolean isPlayerReady() {
        if (player != null && player.getState() != null) {
            return player.getState().isPlayable();
        }
        return false;
    }

    /**
     * Image ads use the image ratio; otherwise the result is width over height, so 1280 by 720
     * gives about 1.78, and a height of 0 returns 0 instead of an infinite or NaN ratio.
     */
    public double getVideoRatio() {
        if (AdModelUtils.isImageAd(adModel) && adModel.getImageInfo() != null) {
            return adModel.getImageInfo().getRatio();
        }
        VideoParams videoInfo = adModel.getVideoParams();
        if (videoInfo != null) {
            return videoInfo.getHeight() == 0 ? 0 : (double) videoInfo.getWidth() / videoInfo.getHeight();
        } else {
            return 0;
        }
    }

    public void pauseInternal() {
        if (player instanceof BaseVideoController) {
            ((BaseVideoController) player).pauseVideo();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    public void startPlayer() {
        if (player != null) {
            player.start();
        }
    }

    public void pauseVideo() {
        if (player != null) {
            player.pause();
        }
    }

    public long getVideoPosition() {
        if (player != null) {
            return player.getElapsedTime();
        }
        return 0;
    }

    public int getPlayerState() {
        if (player != null) {
            return player.getStatus();
        }
        return 0;
    }

    public int getLoadedPercent() {
        if (player != null) {
            return player.getBufferedPercent();
        }
        return 0;
    }

    /**
     * Falls back to the saved progress so a position is still available after the player is
     * released.
     */
    public long getMediaPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return progress;
    }

    public void onPlayerReset() {
        if (player != null && player.getState() != null) {
            player.getState().release();
        }
    }

    /**
     * Saves the current position to progress first; then, if the state is paused or never started,
     * it pauses and releases the player and sets paused. Unlike releasePlayer, the player field
     * stays set.
     */
    private void pausePlayback() {
        if (player != null && player.getState() != null) {
            progress = player.getCurrentPosition();
            if (player.getState().isPaused() || !player.getState().isStarted()) {
                player.pause();
                player.release();
                paused = true;
            }
        }
    }

    /**
     * With a state object it returns true only for a completed or stopped video; with none, it
     * resumes only when the paused flag is set and clears that flag. A video that is still playing
     * returns false.
     */
    public boolean resumeIfReady() {
        if (player != null) {
            if (player.getState() != null) {
                VideoController state = player.getState();
                if (state.isCompleted() || state.isStopped()) {
                    if (player instanceof BaseVideoController) {
                        player.start();
                    }
                    return true;
                }
            } else if (isPaused()) {
                setPaused(false);
                if (player instanceof BaseVideoController) {
                    player.start();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Acts only for full screen when the page is hidden and the user has not paused: an ended
     * video is started again, anything else goes through pausePlayback and then notifyHost.
     */
    public void onVisibilityChanged(boolean pageVisible, VideoAdHost videoAdHost,
                                    boolean isFullscreen) {
        if (isFullscreen && !pageVisible && !pausedByUser) {
            if (isVideoEnded()) {
                startPlayer();
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("",
                        ""));
            } else {
                pausePlayback();
                notifyHost(videoAdHost);
                Log.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * The host hears of a resume, with the saved progress, only when resumeIfReady actually
     * resumed or restarted playback.
     */
    public void notifyHost(VideoAdHost videoAdHost) {
        if (!resumeIfReady()) {
            return;
        }
        if (videoAdHost != null) {
            videoAdHost.onVideoResumed(getProgress(), true);
        }
    }

    /**
     * Any Throwable from the state checks or the pause is logged and swallowed, so callers never
     * see it.
     */
    public void pauseIfPlaying() {
        try {
            if (isPlaying()) {
                player.pause();
            }
        } catch (Throwable throwable) {
            Logger2.log(StringDecoder.decode("", "") + throwable.getMessage());
        }
    }

    public void pauseByUser() {
        try {
            if (isPlaying()) {
                // The flag is set before pausing, so onVisibilityChanged stays out until onResume
                // clears it.
                pausedByUser = true;
                pauseVideo();
            }
        } catch (Throwable throwable) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + throwable.getMessage());
        }
    }

    /**
     * Clears the user pause first; a paused session goes through pausePlayback and notifyHost and
     * returns early, so the ended-video restart below does not run in the same call.
     */
    public void onResume(boolean isFullscreen, VideoAdHost videoAdHost) {
        try {
            pausedByUser = false;
            if (isPaused()) {
                pausePlayback();
                notifyHost(videoAdHost);
                return;
            }
            if (isVideoEnded()) {
                startPlayer();
            }
        } catch (Throwable throwable) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + throwable.getMessage());
        }
    }

    public boolean isPlaying() {
        return player != null && player.getState() != null && player.getState().isPlaying();
    }

    public VideoPlayer getVideoInfo() {
        if (player != null) {
            return player.getVideoSurface();
        }
        return null;
    }

    public boolean isVideoEnded() {
        return player != null && player.getState() != null && player.getState().isCompleted();
    }

    public long getPlayedDuration() {
        if (player != null) {
            return player.getPlayedDuration();
        }
        return 0;
    }

    public boolean isPrepared() {
        return player != null && player.isPrepared();
    }

    public boolean isPlayerWithoutSource() {
        // True when a player exists but has no state object yet; playVideo uses this to decide
        // whether to skip the timer step.
        return player != null && player.getState() == null;
    }

    // Getters
    public long getDuration() {
        return duration;
    }

    public boolean isPaused() {
        return paused;
    }

    public long getProgress() {
        return progress;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public View getVideoView() {
        // Returns null for players that are not BaseVideoController, so callers must handle having
        // no view.
        if (player instanceof BaseVideoController) {
            return (View) ((BaseVideoController) player).getVideoView();
        }
        return null;
    }

    public VideoProgressTracker getPlayListener() {
        return playListener;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
