// Stands in for the Pangle SDK's JS bridge listener (com.bytedance.sdk.openadsdk.jslistener), not in the project.
package com.bytedance.sdk.openadsdk.jslistener;

/** Told when the playable page's JS bridge reports its sound state (0 muted); PlayableController hears it. */
public interface JsBridgeListener {

    void onStateChanged(int state);
}
