// Stands in for the Pangle SDK's ad model (com.bytedance.sdk.openadsdk.core.model), not in the project.
// An ad as the network describes it. The network is absent (no fill), so no model is ever parsed; the
// fields keep their defaults.
package com.bytedance.sdk.openadsdk.core.model;

public class AdModel {

    private int audioVolume = -1;

    /** The volume the ad asks for; -1 when it names none. */
    public int getAudioVolume() {
        return audioVolume;
    }
}
