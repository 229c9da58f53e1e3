/*
 * Wraps one PlaybackController, built by attach for a container and ad model, and exposes pause,
 * resume, start, position queries, listener setup and event reporting over it. attach must run
 * before startPlayback, which uses the model, container and player without null checks. The other
 * methods return quietly or give 0 or false when no player exists. release drops the player and
 * the context, after which the query methods return 0 again.
 */
package com.bytedance.sdk.openadsdk.component.playback;

import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.controller.BaseVideoController;
import com.bytedance.sdk.openadsdk.core.video.player.BaseVideoPlayer;
import com.bytedance.sdk.openadsdk.tracking.event.payload.PlayEventPayload;

public class VideoPlayHelper {


    private Context context;


    private PlaybackController player;


    private AdModel model;


    private FrameLayout container;


    public VideoPlayHelper(Context context) {
        // Only the application context is kept, so the helper holds no reference to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 设置并初始化播放器
     */
    public void attach(FrameLayout container, AdModel model) {
        this.container = container;
        this.model = model;
        this.player = new PlaybackController(context, container, model);
    }

    /**
     * 可播放时暂停播放器
     */
    public void tryPlay() {
        // The player is paused only when isPlayable holds, which also checks that it is non-null.
        // Any throwable is logged as a warning instead of propagating.
        PlaybackController player = this.player;
        try {
            if (isPlayable()) {
                player.pauseVideo();
            }
        } catch (Throwable e) {
            Logger2.warn(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + e.getMessage());
        }
    }

    /**
     * 暂停
     */
    public void pauseVideo() {
        BaseVideoController player = this.player;
        if (player != null) {
            player.onVideoPause();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        BaseVideoController player = this.player;
        if (player == null) return;
        // After this the context is null, so a later attach would hand PlaybackController a null
        // context.
        context = null;
        player.releaseVideo();
        this.player = null;
    }

    /**
     * 当前播放位置
     */
    public long getPlayPosition() {
        BaseVideoPlayer player = this.player;
        return player != null ? player.getCurrentPosition() : 0L;
    }

    /**
     * 素材时长
     */
    public long getDuration() {
        BaseVideoPlayer player = this.player;
        return player != null ? player.getDuration() : 0L;
    }

    /**
     * 已播放的时长
     */
    public long getTotalPlayDuration() {
        BaseVideoPlayer player = this.player;
        // Sum of the current position and the duration already played: 3000 + 10000 gives 13000.
        return player != null ? player.getCurrentPosition() + player.getPlayedDuration() : 0L;
    }

    /**
     * 恢复播放
     */
    public void stopPlayback() {
        BaseVideoController player = this.player;
        if (player != null) {
            // Resumes rather than stops playback, since the call is resumeVideo.
            player.resumeVideo();
        }
    }

    /**
     * 开始播放
     */
    public boolean startPlayback() {
        // The request always starts at 0 with autoplay on. It is sized to the container's current
        // width and height, which are 0 if the container has not been laid out yet.
        VideoRequest request = AdModel.createVideoRequest(CacheDirFactory.getICacheDir(0).getMainDir(), model);
        request.setVideoModel(model.getVideoModel());
        request.setWidth(container.getWidth());
        request.setHeight(container.getHeight());
        request.setVideoExtra(model.getVideoExtra());
        request.setStartPosition(0L);
        request.setAutoPlay(true);
        return player.playVideo(request);
    }

    /**
     * 设置播放监听
     */
    public void setPlayListener(VideoPlayer.StateListener listener) {
        BaseVideoController player = this.player;
        if (player != null) {
            player.setVideoStateListener(listener);
        }
    }

    /**
     * 上报视频播放事件
     */
    public void reportPlayEvent(int evt) {
        PlaybackController player = this.player;
        if (player != null) {
            PlayEventPayload.Builder builder = new PlayEventPayload.Builder();
            // Values are sampled at call time through the getters above, plus the player's buffer
            // position.
            builder.setPlayPosition(getPlayPosition());
            builder.setTotalPlayDuration(getTotalPlayDuration());
            builder.setDuration(getDuration());
            builder.setPlayEventType(evt);
            builder.setBufferPosition(player.getBufferPosition());
            player.onVideoEvent(builder);
        }
    }

    /**
     * 是否可播放
     */
    public boolean isPlayable() {
        // Short-circuit order makes each step null-safe: no player or no inner video player yields
        // false.
        return this.player != null && this.player.getVideoPlayer() != null && this.player.getVideoPlayer().isPlayable();
    }

    /**
     * 是否播放完成
     */
    public boolean isCompleted() {
        return this.player != null && this.player.getVideoPlayer() != null && this.player.getVideoPlayer().isCompleted();
    }
}
