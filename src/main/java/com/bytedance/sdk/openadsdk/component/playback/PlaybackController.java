package com.bytedance.sdk.openadsdk.component.playback;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.controller.BaseVideoController;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

/**
 * The video controller VideoPlayHelper plays an ad's video with: the base controller's player and view, its play
 * events reported as ad events, and the end of play kept as the controller's completed state.
 */
public class PlaybackController extends BaseVideoController {

    public PlaybackController(Context context, ViewGroup container, AdModel adModel) {
        super(context, container, adModel);
    }

    /** How far the video is buffered, in milliseconds. */
    public long getBufferPosition() {
        return getDuration() * getBufferedPercentage() / 100;
    }

    @Override
    public int getPlayerType() {
        return videoPlayer == null ? 0 : videoPlayer.getPlayerType();
    }

    @Override
    public void onVideoError(int code, int extra) {
        report(StringTable.StringDecoder.decode("", ""));
    }

    /** Play reached its end. */
    @Override
    public void onLayoutReady() {
        playCompleted = true;
        report(StringTable.StringDecoder.decode("", ""));
    }

    @Override
    public void onPlayerPause() {
        report(StringTable.StringDecoder.decode("", ""));
    }

    @Override
    public void onPlayerStop() {
        report(StringTable.StringDecoder.decode("", ""));
    }

    @Override
    public void onPlayerRenderStart() {
        report(StringTable.StringDecoder.decode("", ""));
    }

    /** A play starts over (a new request, or the player was switched). */
    @Override
    public void onPlayerError() {
        playCompleted = false;
    }

    /** Buffering stalled past its limit. */
    @Override
    public void onPlayerComplete() {
        report(StringTable.StringDecoder.decode("", ""));
    }

    private void report(String event) {
        AdEventReporter.reportNamedEvent(contextRef == null ? null : contextRef.get(), adModel,
                StringTable.StringDecoder.decode("", ""), event);
    }
}
