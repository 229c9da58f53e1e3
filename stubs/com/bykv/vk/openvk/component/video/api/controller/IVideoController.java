// Stands in for the Pangle video engine's controller API (com.bykv.vk.openvk.component.video.api.controller), not in
// the project: what a video controller offers its owner (play, pause, release, progress) and the listeners it tells.
package com.bykv.vk.openvk.component.video.api.controller;

import com.bykv.vk.openvk.component.video.api.media.VideoRequest;

import java.util.Map;

public interface IVideoController {

    long getTotalPlayTime();

    int getProgressPercent();

    boolean isVideoFinished();

    void setVideoInfo(VideoRequest info);

    void pauseVideo();

    void releaseVideo();

    boolean playVideo(VideoRequest info);

    void setVideoStateListener(VideoStateListener listener);

    void setProgressListener(ProgressListener listener);

    void onVideoEvent(VideoEventListener event);

    void onExtraInfo(Map<String, Object> info);

    /** The window showing the video is hidden (mute) or shown again: its sound goes with it. */
    default void onWindowVisibility(boolean mute) {
        setSoundEnabled(!mute);
    }

    void setSoundEnabled(boolean enabled);

    /** Told how far the video got: its progress, its end, an error, or that it stalled too long buffering. */
    interface ProgressListener {

        void onProgressUpdate(long current, long duration);

        void onComplete(long playDuration, int percent);

        void onError(long playDuration, int percent);

        void onTimeout();
    }

    /** Told when the video enters or leaves full screen. */
    interface VideoStateListener {

        void onFullScreenChanged(boolean fullScreen);
    }

    /** An event about the video that its owner hands the controller to report. */
    interface VideoEventListener {
    }
}
