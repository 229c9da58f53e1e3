/*
 * Base controller for an ad video player that tracks playback state and hooks a render surface,
 * either a SurfaceHolder or a SurfaceTexture, to the underlying VideoController. The surface
 * callbacks set surfaceReady, cache the surface and pass it to videoPlayer when one exists. Work
 * asked for through runWhenReady before the view and surface are ready is queued in pendingTasks
 * and replayed by runPendingTasks from the surface callbacks. Stopping is posted to the front of
 * the main looper's queue through mainHandler.
 */
package com.bytedance.sdk.openadsdk.core.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import com.bykv.vk.openvk.component.video.api.IVideoPlayer;
import com.bykv.vk.openvk.component.video.api.base.IVideoController;
import com.bykv.vk.openvk.component.video.api.base.IVideoView;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoCallback;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.RomInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import stringtable.StringDecoder;

/**
 * 视频播放器
 */
public abstract class BaseVideoPlayer implements IVideoController, MessageHandler.Callback, NativeVideoCallback {

    /**
     * Bound to the main looper with this object as its callback, so its messages reach
     * handleMessage, which is empty in this class.
     */
    public final MessageHandler mainHandler = new MessageHandler(Looper.getMainLooper(), this);
    public NativeVideoController playerView;

    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;
    public VideoController videoPlayer;
    public boolean paused = false;
    public boolean soundEnabled = true;
    public boolean looping = false;
    public boolean playCompleted = false;
    public boolean prepared = false;
    public AdModel adModel;
    public WeakReference<Context> contextRef;

    public long playPosition;
    public long currentPosition = 0;
    /**
     * High-water mark of the playback position, raised only by setCurrentPosition; after positions
     * 5000 and then 2000 it stays 5000.
     */
    public long maxPosition = 0;
    private long seekTarget = 0;
    public boolean surfaceReady = false;
    /**
     * Created lazily by addPendingTask; null and empty both mean no work is waiting.
     */
    public List<Runnable> pendingTasks;

    /**
     * True only when a view exists and its render view is an SSRenderTextureView; updateSurface
     * uses this to choose the texture path over the holder path.
     */
    public boolean isTextureView() {
        return playerView != null && playerView.getRenderView() instanceof SSRenderTextureView;
    }

    public void runPendingTasks() {
        Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (pendingTasks == null || pendingTasks.isEmpty()) {
            return;
        }
        Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Iterates over a copy, so a task that queues another task while running does not change
        // the list being looped over.
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        for (Runnable task : tasks) {
            task.run();
        }
        // Tasks queued while the loop ran are cleared along with the ones that ran.
        pendingTasks.clear();
    }

    public void addPendingTask(Runnable task) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(task);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void setPlayPosition(long length) {
        this.playPosition = length;
    }

    @Override
    public void setCurrentPosition(long pos) {
        this.currentPosition = pos;
        // also remember the furthest position reached
        if (this.maxPosition < pos) {
            this.maxPosition = pos;
        }
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public boolean shouldUseTextureView() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (adModel != null) {
            adModel.getVideoConfig();
        }
        // Checks run in order: the marker class on API 30 or later wins first, then the per-ad
        // check from AdUtils, and only then the global setting from AdSdkManager2.
        if (RomInfo.isMarkerClassPresent() && sdkInt >= 30) {
            return true;
        }

        if (AdUtils.isSupported(adModel)) {
            return true;
        }

        return AdSdkManager2.getInstance().isTextureViewEnabled();
    }

    public void updateSurface() {
        if (videoPlayer == null) {
            return;
        }
        // Passes the cached surface only when it is non-null and differs from the one the player
        // already holds, so an unchanged surface is not set again.
        if (isTextureView()) {
            if (surfaceTexture != null && surfaceTexture != videoPlayer.getSurfaceTexture()) {
                videoPlayer.setSurfaceTexture(surfaceTexture);
            }
        } else {
            if (surfaceHolder != null && surfaceHolder != videoPlayer.getSurfaceHolder()) {
                videoPlayer.setSurfaceHolder(surfaceHolder);
            }
        }
    }

    @Override
    public void onSurfaceChanged(IVideoView videoView, SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public void runWhenReady(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Runs at once only when the view reports ready and a surface callback has marked the
        // surface ready; otherwise the runnable waits in pendingTasks. playerView must be non-null
        // here.
        if (playerView.isViewReady() && surfaceReady) {
            runnable.run();
        } else {
            addPendingTask(runnable);
        }
    }

    @Override
    public void onSurfaceDestroyed(IVideoView videoView, SurfaceHolder surfaceHolder) {
        surfaceReady = false;
        // Dropping the holder stops updateSurface from giving the player a destroyed surface
        // again.
        this.surfaceHolder = null;
        if (videoPlayer != null) {
            videoPlayer.setSurfaceReady(false);
        }
    }

    @Override
    public void onSurfaceCreated(IVideoView videoView, SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        this.surfaceHolder = surfaceHolder;
        // With no player yet, the holder is still cached for updateSurface, and queued tasks stay
        // queued because runPendingTasks is not reached.
        if (videoPlayer == null) {
            return;
        }

        if (videoPlayer != null) {
            videoPlayer.setSurfaceHolder(surfaceHolder);
        }

        Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        runPendingTasks();
    }

    @Override
    public void onViewUpdated(IVideoView videoView, View view) {
    }

    @Override
    public void onSurfaceTextureDestroyed(IVideoView videoView, SurfaceTexture surfaceTexture) {
        surfaceReady = false;
        Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (videoPlayer != null) {
            videoPlayer.setSurfaceReady(false);
        }
        this.surfaceTexture = null;
        // Pending tasks run here even though surfaceReady has just been set to false.
        runPendingTasks();
    }


    @Override
    public void onSurfaceTextureAvailable(IVideoView videoView, SurfaceTexture surfaceTexture) {
        surfaceReady = true;
        this.surfaceTexture = surfaceTexture;
        if (videoPlayer != null) {
            videoPlayer.setSurfaceTexture(surfaceTexture);
            // The ready flag is passed only after the texture is set on the player.
            videoPlayer.setSurfaceReady(surfaceReady);
        }

        Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        runPendingTasks();
    }

    @Override
    public long getDuration() {
        // Reports 0 until a player exists.
        return getVideoPlayer() == null ? 0 : getVideoPlayer().getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return videoPlayer == null ? 0 : videoPlayer.getBufferedPercentage();
    }

    @Override
    public long getPlayedDuration() {
        return videoPlayer == null ? 0 : videoPlayer.getPlayedDuration();
    }

    @Override
    public boolean isPlayCompleted() {
        return playCompleted;
    }

    @Override
    public IVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public IVideoView getVideoView() {
        return getPlayerView();
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * Only stored here; nothing in this class reads seekTarget.
     */
    @Override
    public void setSeekTarget(long pos) {
        this.seekTarget = pos;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        // Applied to the player at once when one exists; otherwise only the field keeps the value.
        if (videoPlayer != null) {
            videoPlayer.setLooping(looping);
        }
    }

    @Override
    public void setSoundEnabled(boolean sound) {
        this.soundEnabled = sound;
        if (playerView != null) {
            playerView.setSoundEnabled(sound);
        }
    }

    /**
     * The context is held weakly, so it can be collected while this object still lives; callers
     * check this first.
     */
    public boolean isContextAvailable() {
        return contextRef != null && contextRef.get() != null;
    }

    public void stopPlayerOnMainThread() {
        // Posting at the front of the queue makes the stop run before other messages already
        // waiting on the main thread.
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (videoPlayer != null) {
                    Logger.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            Boolean.valueOf(surfaceReady));
                    videoPlayer.stop();
                }
            }
        });
    }

    /**
     * Logs the surface state and then schedules the player stop on the main thread through
     * stopPlayerOnMainThread.
     */
    public Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            Logger.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Boolean.valueOf(surfaceReady)
            );
            stopPlayerOnMainThread();
        }
    };

    public NativeVideoController getPlayerView() {
        return playerView;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }
}
