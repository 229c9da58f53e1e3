/*
 * Plays one video in a TextureView for a BridgeView and reports canplay, ended and error back to
 * it. A new MediaPlayer is made for each load, and the previous one is released first. The
 * texture's Surface may appear before or after the player exists, so both loadUrl and
 * onSurfaceTextureAvailable attach it. playRequested remembers a play command that arrives before
 * preparation finishes, and prepared guards each player call that needs a prepared player.
 */
package app.core2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;

/** The player of an ad's video underlay: a MediaPlayer drawing on a TextureView, driven by the page's commands. */
public final class VideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public final int sessionId;
    public final PlayerAudioState audioState = new PlayerAudioState();
    public final BridgeView owner;
    public final TextureView textureView;
    /**
     * Null before the first load and after releasePlayer.
     */
    public MediaPlayer player;
    public Surface surface;
    /**
     * True only from the prepared callback until the next release; until then start, pause, seekTo
     * and setVolume are skipped.
     */
    public boolean prepared;
    public boolean playRequested;

    public VideoPlayerView(Context context, BridgeView owner, int sessionId) {
        super(context);
        this.owner = owner;
        this.sessionId = sessionId;
        this.textureView = new TextureView(context);
        this.textureView.setSurfaceTextureListener(this);
        addView(this.textureView, new LayoutParams(-1, -1));
    }

    public final void loadUrl(String url, String[] urls) {
        // Also clears prepared, so commands wait for the new source.
        releasePlayer();
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.player = mediaPlayer;
        // Preparation is asynchronous, so the volume and any pending play are applied here once
        // the source is ready.
        mediaPlayer.setOnPreparedListener(mp -> {
            this.prepared = true;
            onAudioStateChanged();
            this.owner.sendEvent("canplay");
            if (this.playRequested) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> this.owner.sendEvent("ended"));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            this.owner.sendEvent("error");
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        if (this.surface != null) {
            mediaPlayer.setSurface(this.surface);
        }
        // url takes priority, then the first entry of urls; for example, url null and urls
        // {"a","b"} plays "a".
        String source = url != null ? url : (urls != null && urls.length > 0 ? urls[0] : null);
        if (source == null) {
            this.owner.sendEvent("error");
            return;
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(source));
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Logger2.warnChunked(e.toString());
            this.owner.sendEvent("error");
        }
    }

    /** Loads the underlay's source again. */
    public final void load() {
        loadUrl(this.owner.url, this.owner.urls);
    }

    public final void play() {
        this.playRequested = true;
        // Before preparation this only records the request, and the prepared listener starts
        // playback later.
        if (this.player != null && this.prepared) {
            this.player.start();
        }
    }

    public final void pause() {
        // Clearing the flag also stops a pending play from starting when preparation finishes.
        this.playRequested = false;
        if (this.player != null && this.prepared && this.player.isPlaying()) {
            this.player.pause();
        }
    }

    public final void seekTo(int timeMillis) {
        if (this.player != null && this.prepared) {
            this.player.seekTo(timeMillis);
        }
    }

    public final void onAudioStateChanged() {
        if (this.player != null && this.prepared) {
            // The same volume is used for the left and right channels.
            float volume = this.audioState.effectiveVolume;
            this.player.setVolume(volume, volume);
        }
    }

    public final void updatePosition(float x, float y) {
        setTranslationX(x);
        setTranslationY(y);
    }

    public final void setWidth(int width) {
        // Keeps the current height, or -1 (MATCH_PARENT) when no layout params are set yet.
        LayoutParams params = new LayoutParams(width, getLayoutParams() == null ? -1 : getLayoutParams().height);
        setLayoutParams(params);
    }

    public final void setHeight(int height) {
        LayoutParams params = new LayoutParams(getLayoutParams() == null ? -1 : getLayoutParams().width, height);
        setLayoutParams(params);
    }

    public final void releasePlayer() {
        this.prepared = false;
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // MediaPlayer draws to a Surface, so the texture is wrapped in one.
        this.surface = new Surface(texture);
        if (this.player != null) {
            this.player.setSurface(this.surface);
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (this.player != null) {
            // Detaches the player before the surface is released, so it stops drawing to it.
            this.player.setSurface(null);
        }
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
