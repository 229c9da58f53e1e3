// Stands in for the Pangle video engine's controller API (com.bykv.vk.openvk.component.video.api.base), not in the
// project: the state a video controller keeps over its player and view, beside what it offers its owner (the API's
// controller interface).
package com.bykv.vk.openvk.component.video.api.base;

import com.bykv.vk.openvk.component.video.api.IVideoPlayer;

public interface IVideoController extends com.bykv.vk.openvk.component.video.api.controller.IVideoController {

    void setPlayPosition(long position);

    void setCurrentPosition(long position);

    long getCurrentPosition();

    boolean shouldUseTextureView();

    void setPaused(boolean paused);

    long getDuration();

    int getBufferedPercentage();

    long getPlayedDuration();

    boolean isPlayCompleted();

    IVideoPlayer getVideoPlayer();

    IVideoView getVideoView();

    boolean isLooping();

    boolean isPaused();

    void setSeekTarget(long position);

    void setLooping(boolean looping);

    void setSoundEnabled(boolean enabled);
}
