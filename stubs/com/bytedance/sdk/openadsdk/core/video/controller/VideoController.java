// Stands in for the Pangle SDK's media player (com.bytedance.sdk.openadsdk.core.video.controller), not in the
// project: the media player core is not rebuilt. It holds the surface and looping state it is given and plays
// nothing: no duration, nothing buffered or played.
package com.bytedance.sdk.openadsdk.core.video.controller;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.IVideoPlayer;

public class VideoController implements IVideoPlayer {

    private SurfaceTexture surfaceTexture;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    private boolean looping;
    private boolean stopped;

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public void setSurfaceReady(boolean ready) {
        this.surfaceReady = ready;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public long getPlayedDuration() {
        return 0;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void stop() {
        stopped = true;
    }
}
