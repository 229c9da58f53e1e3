// Stands in for the Pangle SDK's play state listener (com.bytedance.sdk.openadsdk.jslistener), not in the project:
// the second role of the name JsBridgeListener (RewardWebPageController), registered with PlayStateListenerManager.
package com.bytedance.sdk.openadsdk.jslistener;

/** Told when the reward page's play state changes (0 stopped, above 0 playing). */
public interface PlayStateListener {

    void onPlayStateChanged(int playState);
}
