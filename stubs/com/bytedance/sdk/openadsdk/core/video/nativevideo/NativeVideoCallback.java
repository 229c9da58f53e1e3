// Stands in for the Pangle SDK's native video view callback (com.bytedance.sdk.openadsdk.core.video.nativevideo),
// not in the project: what the video view tells its controller about its drawing surface and the user's acts on it
// (taps, the play toggle, the seek bar, full screen, the network tip).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;

import com.bykv.vk.openvk.component.video.api.base.IVideoView;
import com.bykv.vk.openvk.component.video.api.controller.IPlayerView;
import com.bytedance.sdk.openadsdk.core.widget.TipDialog;

public interface NativeVideoCallback {

    void onSurfaceCreated(IVideoView videoView, SurfaceHolder surfaceHolder);

    void onSurfaceChanged(IVideoView videoView, SurfaceHolder surfaceHolder, int format, int width, int height);

    void onSurfaceDestroyed(IVideoView videoView, SurfaceHolder surfaceHolder);

    void onSurfaceTextureAvailable(IVideoView videoView, SurfaceTexture surfaceTexture);

    void onSurfaceTextureDestroyed(IVideoView videoView, SurfaceTexture surfaceTexture);

    void onViewUpdated(IVideoView videoView, View view);

    void onVideoViewClick(IPlayerView videoView, View videoContainer);

    void onVideoProgressUpdate(IPlayerView videoView, int event);

    void onVideoTouch(IPlayerView videoView, View videoContainer);

    void onVideoPlayStateChanged(IPlayerView videoView, View videoContainer);

    void onVideoSurfaceChanged(IPlayerView videoView, View videoContainer);

    void onVideoPlayToggle(IPlayerView videoView, View videoContainer);

    void onVideoBufferUpdate(IPlayerView videoView, int percent);

    void onVideoSeekBar(IPlayerView videoView, int progress, boolean fromUser);

    void onVideoClick(IPlayerView videoView, View videoContainer, boolean result, boolean longPressed);

    void onVideoPrepared();

    void onVideoPause();

    void onVideoResume();

    void onVideoStop(boolean isComplete);

    void onVideoStateChanged(boolean stopped, int state);

    void onTipAction(TipDialog.ActionType type, String message);
}
