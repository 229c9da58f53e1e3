// Stands in for the Pangle video engine's player base (com.bykv.vk.openvk.component.video.impl.player), not in the
// project: the media player core is not rebuilt (it decodes and draws nothing). It holds the play state its
// controller sets: prepared with a request, started, paused, released; a video never plays to its end here.
package com.bykv.vk.openvk.component.video.impl.player;

import com.bykv.vk.openvk.component.video.api.IVideoPlayer;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;

public abstract class AbstractVideoPlayer implements IVideoPlayer {

    private VideoRequest request;
    private boolean started;
    private boolean paused;
    private boolean released;

    public void prepare(VideoRequest request) {
        this.request = request;
        this.released = false;
    }

    public void start(boolean autoPlay, long position, boolean looping) {
        setLooping(looping);
        started = true;
        paused = !autoPlay;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        released = true;
        started = false;
        request = null;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPlaying() {
        return started && !paused;
    }

    public boolean isPaused() {
        return started && paused;
    }

    @Override
    public boolean isPlayable() {
        return request != null && !released;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }
}
