// Stands in for the Pangle SDK's media player (com.bytedance.sdk.openadsdk.core.video.controller), not in the
// project: the media player core is not rebuilt. It holds the surface, looping, scale and listener it is given and the
// play state of its base, and plays nothing: no tracks (size 0), no duration, nothing buffered or played.
package com.bytedance.sdk.openadsdk.core.video.controller;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.impl.player.AbstractVideoPlayer;

public class VideoController extends AbstractVideoPlayer {

    private SurfaceTexture surfaceTexture;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    private boolean looping;
    private boolean stopped;
    private int scaleMode;
    private int playerKind;
    private SdkVideoPlayer.Callback listener;

    public void setListener(SdkVideoPlayer.Callback listener) {
        this.listener = listener;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    @Override
    public void prepare(VideoRequest request) {
        super.prepare(request);
        playerKind = request == null ? 0 : request.getPlayerKind();
    }

    /** The kind of player, as its request asked for it. */
    public int getPlayerType() {
        return playerKind;
    }

    /** Nothing is loaded to move through, so a seek is done at once. */
    public void seekTo(long position) {
        if (listener != null) {
            listener.onSeekComplete(this);
        }
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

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

    public boolean isStopped() {
        return stopped;
    }
}
