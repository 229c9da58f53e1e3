// Stands in for the Pangle video engine's player API (com.bykv.vk.openvk.component.video.api), not in the project:
// what the SDK's video controllers ask of a player.
package com.bykv.vk.openvk.component.video.api;

public interface IVideoPlayer {

    long getDuration();

    int getBufferedPercentage();

    long getPlayedDuration();

    void setLooping(boolean looping);

    void stop();

    /** Whether it holds a video it can play (prepared, not released). */
    boolean isPlayable();

    /** Whether its video played to the end. */
    boolean isCompleted();
}
