// Stands in for the Pangle SDK's image reward player (com.bytedance.sdk.openadsdk.component.reward), not in the project:
// a reward ad with an image in place of its video. It has no media player and plays nothing; it counts how long the
// image has shown between start and pause.
package com.bytedance.sdk.openadsdk.component.reward;

import android.os.SystemClock;

import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;

import java.util.Map;

public class ImageRewardPlayer implements VideoPlayer {

    private final AdModel adModel;
    private long shownTime;
    private long startedAt = -1;

    public ImageRewardPlayer(AdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public int getVideoWidth() {
        return adModel != null && adModel.getImageInfo() != null ? adModel.getImageInfo().getWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return adModel != null && adModel.getImageInfo() != null ? adModel.getImageInfo().getHeight() : 0;
    }

    /** There is no video to play. */
    @Override
    public boolean play(VideoRequest request) {
        return false;
    }

    @Override
    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void pause() {
        if (startedAt >= 0) {
            shownTime += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void release() {
        pause();
    }

    // An image has no sound to mute, no play events to report and no progress to tell.
    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void setParams(Map<String, Object> params) {
    }

    @Override
    public void setListener(Listener listener) {
    }

    @Override
    public VideoController getState() {
        return null;
    }

    @Override
    public int getStatus() {
        return startedAt >= 0 ? 1 : 0;
    }

    @Override
    public boolean isPrepared() {
        return true;
    }

    @Override
    public long getCurrentPosition() {
        return getElapsedTime();
    }

    @Override
    public long getElapsedTime() {
        return startedAt < 0 ? shownTime : shownTime + SystemClock.elapsedRealtime() - startedAt;
    }

    @Override
    public long getPlayedDuration() {
        return 0;
    }

    @Override
    public int getBufferedPercent() {
        return 100;
    }

    @Override
    public VideoPlayer getVideoSurface() {
        return this;
    }
}
