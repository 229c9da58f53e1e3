// Stands in for the Pangle SDK's video player handle (com.bykv.vk.openvk.component.video.api.player), not in the project.
package com.bykv.vk.openvk.component.video.api.player;

/** A playing video; the video event reporter keys each play's session by it. */
public interface VideoPlayer {

    int getVideoWidth();

    int getVideoHeight();

    /** Told about the player's view state (full screen). */
    interface StateListener extends com.bykv.vk.openvk.component.video.api.controller.IVideoController.VideoStateListener {
    }
}
