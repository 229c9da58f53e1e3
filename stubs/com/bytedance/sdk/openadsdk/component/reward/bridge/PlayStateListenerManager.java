// Stands in for the Pangle SDK's play state listeners of a reward page (com.bytedance.sdk.openadsdk.component.reward),
// not in the project: it keeps the listeners the page's parts register and the play state it last heard (none is
// played, as the ad network is absent, so it stays stopped).
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import com.bytedance.sdk.openadsdk.jslistener.PlayStateListener;

import java.util.ArrayList;
import java.util.List;

public class PlayStateListenerManager {

    private final List<PlayStateListener> listeners = new ArrayList<>();
    private int playState;

    /** Registers a listener; answers the play state it starts from. */
    public int addListener(PlayStateListener listener) {
        listeners.add(listener);
        return playState;
    }

    public int getCount() {
        return listeners.size();
    }
}
