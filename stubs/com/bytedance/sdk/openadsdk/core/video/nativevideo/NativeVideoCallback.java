// Stands in for the Pangle SDK's native video view callback (com.bytedance.sdk.openadsdk.core.video.nativevideo),
// not in the project: what the video view tells its controller about its drawing surface.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;

import com.bykv.vk.openvk.component.video.api.base.IVideoView;

public interface NativeVideoCallback {

    void onSurfaceCreated(IVideoView videoView, SurfaceHolder surfaceHolder);

    void onSurfaceChanged(IVideoView videoView, SurfaceHolder surfaceHolder, int format, int width, int height);

    void onSurfaceDestroyed(IVideoView videoView, SurfaceHolder surfaceHolder);

    void onSurfaceTextureAvailable(IVideoView videoView, SurfaceTexture surfaceTexture);

    void onSurfaceTextureDestroyed(IVideoView videoView, SurfaceTexture surfaceTexture);

    void onViewUpdated(IVideoView videoView, View view);
}
