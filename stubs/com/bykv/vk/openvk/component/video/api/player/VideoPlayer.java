// Stands in for the Pangle SDK's video player handle (com.bykv.vk.openvk.component.video.api.player), not in the project.
package com.bykv.vk.openvk.component.video.api.player;

import com.bykv.vk.openvk.component.video.api.controller.IVideoController;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;

import java.util.Map;

/**
 * A playing video; the video event reporter keys each play's session by it. The reward page (RewardVideoController)
 * plays its ad through it: its play state, its media player, its position and what it played.
 */
public interface VideoPlayer {

    int getVideoWidth();

    int getVideoHeight();

    boolean play(VideoRequest request);

    void start();

    void pause();

    void stop();

    void release();

    void setMuted(boolean muted);

    /** Extra values the player's reports carry. */
    void setParams(Map<String, Object> params);

    void setListener(Listener listener);

    /** The media player, holding its play state; none when there is no video. */
    VideoController getState();

    /** The play state as a number: 0 idle, 1 playing, 2 paused, 3 stopped. */
    int getStatus();

    boolean isPrepared();

    long getCurrentPosition();

    /** How long this play has run, in milliseconds. */
    long getElapsedTime();

    /** How long earlier plays ran, in milliseconds. */
    long getPlayedDuration();

    int getBufferedPercent();

    /** The handle the video's events are reported under. */
    VideoPlayer getVideoSurface();

    /** Told how far the video got. */
    interface Listener extends IVideoController.ProgressListener {
    }

    /** Told about the player's view state (full screen). */
    interface StateListener extends com.bykv.vk.openvk.component.video.api.controller.IVideoController.VideoStateListener {
    }
}
