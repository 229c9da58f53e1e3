// Stands in for the Pangle SDK's playable page helper (com.bytedance.sdk.openadsdk.component.reward), part of the ad
// web view, not in the project: it holds the sound volume the playable's script reported (-1 while it reported none)
// and the listener told of it; no playable page runs, so none is reported.
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import com.bytedance.sdk.openadsdk.jslistener.JsBridgeListener;

public class PlayableHelper {

    private JsBridgeListener listener;
    private int volume = -1;

    public void setListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    /** Whether the playable's script controls the sound, having reported a volume. */
    public boolean hasVolumeControl() {
        return volume >= 0;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}
