/*
 * Relays SurfaceHolder and TextureView surface callbacks, plus a refresh callback, to one player
 * state holder. Surface-view size changes and destruction only report sizes, using 0 by 0 when the
 * surface goes away. Texture-view callbacks also create and clear the player's video surface.
 * Creation and frame-update callbacks do nothing.
 */
package app.core2;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class VideoSurfaceListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener, Marker4, Marker3, PlayerCallback, Marker14, RefreshListener {
    public final PlayerStateHolder player;

    @Override
    public final void refresh() {
        PlayerStateHolder playerStateHolder = this.player;
        int i = PlayerStateHolder.STATE_MARKER;
        playerStateHolder.onRefreshRequested();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        PlayerStateHolder playerStateHolder = this.player;
        int i = PlayerStateHolder.STATE_MARKER;
        playerStateHolder.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        PlayerStateHolder playerStateHolder = this.player;
        int i = PlayerStateHolder.STATE_MARKER;
        // Reports a size of 0 by 0 on destruction; the surface object itself is not touched here.
        playerStateHolder.onSurfaceSizeChanged(0, 0);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        PlayerStateHolder playerStateHolder = this.player;
        int i = PlayerStateHolder.STATE_MARKER;
        // A new Surface is wrapped around the texture, handed to the player and kept as
        // ownedSurface; the size is reported only after that.
        Surface surface = new Surface(surfaceTexture);
        playerStateHolder.setVideoSurface(surface);
        playerStateHolder.ownedSurface = surface;
        this.player.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        PlayerStateHolder playerStateHolder = this.player;
        int i = PlayerStateHolder.STATE_MARKER;
        playerStateHolder.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PlayerStateHolder playerStateHolder = this.player;
        int i = PlayerStateHolder.STATE_MARKER;
        // Clears the video surface and reports 0 by 0; returning true tells the platform it may
        // release the SurfaceTexture right away.
        playerStateHolder.setVideoSurface(null);
        this.player.onSurfaceSizeChanged(0, 0);
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public VideoSurfaceListener(PlayerStateHolder playerStateHolder) {
        this.player = playerStateHolder;
    }
}
