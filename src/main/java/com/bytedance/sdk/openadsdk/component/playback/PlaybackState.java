/*
 * Mutable holder of a play position and a volume, with plain getters and setters.
 */
package com.bytedance.sdk.openadsdk.component.playback;

import com.bytedance.sdk.component.utils.Logger2;

/**
 * 状态类
 */
public final class PlaybackState {

    private long position;


    private float volume;


    public float getVolume() {
        return volume;
    }


    public void setVolume(float volume) {
        // Each volume change is logged at debug level before it is stored.
        Logger2.debug(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + volume + StringTable.StringDecoder.decode("", ""));
        this.volume = volume;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }
}
