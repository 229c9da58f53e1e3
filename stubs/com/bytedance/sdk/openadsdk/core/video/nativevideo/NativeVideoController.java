// Stands in for the Pangle SDK's native video view (com.bytedance.sdk.openadsdk.core.video.nativevideo), not in the
// project: the media player core is a stand-in here, so the view draws no controls of its own. It holds its render
// view, its layout and the state its controller sets (loading, full screen, play button, progress, seek position)
// and puts its layout into the container it is attached to; it is ready once it has a render view.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.component.video.api.base.IVideoController;
import com.bykv.vk.openvk.component.video.api.controller.IPlayerView;
import com.bykv.vk.openvk.component.video.api.media.VideoParams;
import com.bykv.vk.openvk.component.video.api.renderview.IRenderView;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class NativeVideoController implements IPlayerView {

    private final IRenderView renderView;
    private View layout;
    private NativeVideoCallback callback;
    private IVideoController controller;
    private boolean soundEnabled = true;
    private boolean loading;
    private boolean fullScreen;
    private boolean fullScreenButton;
    private boolean paused;
    private boolean toolbarShown;
    private int playbackState;
    private int progressPercent;
    private long position;
    private long duration;
    private long seekPosition;
    private int videoWidth;
    private int videoHeight;

    public NativeVideoController(IRenderView renderView) {
        this.renderView = renderView;
    }

    /** A view over its inflated layout; the layout holds no render view of the engine, so nothing is drawn. */
    public NativeVideoController(Context context, View layout, boolean showControls, int flags, AdModel adModel,
            NativeVideoCallback callback) {
        this.renderView = null;
        this.layout = layout;
        this.callback = callback;
    }

    public void setVideoController(IVideoController controller) {
        this.controller = controller;
    }

    public IRenderView getRenderView() {
        return renderView;
    }

    public boolean isViewReady() {
        return renderView != null;
    }

    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
    }

    /** Puts the view's layout into the container, unless it is in one already. */
    public void attachContainer(ViewGroup container) {
        if (container != null && layout != null && layout.getParent() == null) {
            container.addView(layout);
        }
    }

    public void setViewVisibility(int visibility) {
        if (layout != null) {
            layout.setVisibility(visibility);
        }
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void enterFullScreen(ViewGroup container) {
        fullScreen = true;
    }

    public void exitFullScreen(ViewGroup container) {
        fullScreen = false;
    }

    public void updateFullScreenButton(boolean fullScreen) {
        this.fullScreenButton = fullScreen;
    }

    public void showLoading() {
        loading = true;
    }

    public void hideLoading() {
        loading = false;
    }

    /** The view draws no tip, so none is shown (false) and no choice comes back from it. */
    public boolean showNetworkTip(int event, VideoParams params, boolean pause) {
        return false;
    }

    /** No tip is ever shown (see showNetworkTip), so there is none to hide. */
    public void hideTipView() {
    }

    /** The view draws no end-of-play view, so there is none to hide. */
    public void hideCompleteView() {
    }

    /** Before play: the paused look goes. */
    public void prepareForPlay() {
        paused = false;
    }

    public void showToolbar() {
        toolbarShown = true;
    }

    public void resetPlayUi() {
        loading = false;
        paused = false;
    }

    /** Shows the controls again after a tap or a toggle. */
    public void refreshControls() {
        toolbarShown = true;
    }

    public void setPlaybackState(int state) {
        this.playbackState = state;
    }

    public void showPlayButton(boolean show, boolean animate) {
        this.paused = show;
    }

    public void setPauseButtonState(boolean paused, boolean animate) {
        this.paused = paused;
    }

    public void showPlayControls(boolean longPressed, boolean show, boolean animate) {
        this.toolbarShown = show;
    }

    public void updateProgress(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    public void setProgressPercent(int percent) {
        this.progressPercent = percent;
    }

    public void setSeekPosition(long position) {
        this.seekPosition = position;
    }

    /** Whether what is buffered (in percent) reaches the progress shown, so play may go on from there. */
    public boolean isSeekAllowed(int bufferedPercent) {
        return bufferedPercent >= progressPercent;
    }

    public void releaseView() {
        if (layout != null && layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }
}
