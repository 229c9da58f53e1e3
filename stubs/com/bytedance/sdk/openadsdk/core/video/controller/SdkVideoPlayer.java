// Stands in for the Pangle SDK's own media player (com.bytedance.sdk.openadsdk.core.video.controller), not in the
// project: the player a video controller makes when its request names no other kind. The media player core is not
// rebuilt: it is the idle player of its base, and the callback below is what a player tells its controller.
package com.bytedance.sdk.openadsdk.core.video.controller;

import com.bykv.vk.openvk.component.video.api.IVideoPlayer;
import com.bykv.vk.openvk.component.video.api.media.VideoError;

public class SdkVideoPlayer extends VideoController {

    public interface Callback {

        void onCompletion(IVideoPlayer player);

        void onPrepared(IVideoPlayer player);

        void onPaused(IVideoPlayer player);

        void onResumed(IVideoPlayer player);

        void onBufferingUpdate(IVideoPlayer player, int percent);

        void onRenderStart(IVideoPlayer player, long time);

        void onError(IVideoPlayer player, VideoError error);

        void onRelease(IVideoPlayer player, boolean released);

        void onVideoSizeChanged(IVideoPlayer player, int width, int height);

        void onBufferStart(IVideoPlayer player, int what, int extra, int reason);

        void onBufferEnd(IVideoPlayer player, int what);

        void onProgressUpdate(IVideoPlayer player, long current, long duration);

        void onPlayerSwitch(int from, int to);

        void onSeekComplete(IVideoPlayer player);
    }
}
