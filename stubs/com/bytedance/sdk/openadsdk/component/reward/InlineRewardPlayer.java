// Stands in for the Pangle SDK's reward video player (com.bytedance.sdk.openadsdk.component.reward), not in the
// project: the reward page's video over the SDK's video controller (PlaybackController), whose media player is idle
// (it plays nothing), answering the page from that controller's state.
package com.bytedance.sdk.openadsdk.component.reward;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.openadsdk.component.playback.PlaybackController;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;
import com.bytedance.sdk.openadsdk.report.VideoProgressTracker;

import java.util.Map;

/** The reward video played in its page, as laid out there. */
public class InlineRewardPlayer extends PlaybackController implements VideoPlayer {

    private final VideoProgressTracker playListener;

    public InlineRewardPlayer(Activity activity, FrameLayout container, AdModel adModel, VideoProgressTracker playListener) {
        super(activity, container, adModel);
        this.playListener = playListener;
    }

    @Override
    public void onPlayerRenderStart() {
        super.onPlayerRenderStart();
        if (playListener != null) {
            playListener.markStart(getCurrentPosition());
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        if (playListener != null) {
            playListener.markComplete(getCurrentPosition());
        }
    }

    @Override
    public int getVideoWidth() {
        return videoPlayer == null ? 0 : videoPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return videoPlayer == null ? 0 : videoPlayer.getVideoHeight();
    }

    @Override
    public boolean play(VideoRequest request) {
        return playVideo(request);
    }

    @Override
    public void start() {
        if (videoPlayer != null) {
            videoPlayer.start(true, currentPosition, looping);
        }
    }

    @Override
    public void pause() {
        pauseVideo();
    }

    @Override
    public void stop() {
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    @Override
    public void release() {
        releaseVideo();
    }

    @Override
    public void setMuted(boolean muted) {
        setSoundEnabled(!muted);
    }

    @Override
    public void setParams(Map<String, Object> params) {
        onExtraInfo(params);
    }

    @Override
    public void setListener(Listener listener) {
        setProgressListener(listener);
    }

    @Override
    public VideoController getState() {
        return videoPlayer;
    }

    @Override
    public int getStatus() {
        if (videoPlayer == null) {
            return 0;
        }
        if (videoPlayer.isStopped()) {
            return 3;
        }
        if (videoPlayer.isPaused()) {
            return 2;
        }
        return videoPlayer.isPlaying() ? 1 : 0;
    }

    @Override
    public boolean isPrepared() {
        return videoPlayer != null && videoPlayer.isPlayable();
    }

    @Override
    public long getElapsedTime() {
        return getCurrentPosition();
    }

    @Override
    public int getBufferedPercent() {
        return getBufferedPercentage();
    }

    @Override
    public VideoPlayer getVideoSurface() {
        return this;
    }
}
