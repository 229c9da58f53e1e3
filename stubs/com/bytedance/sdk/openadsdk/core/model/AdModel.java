// Stands in for the Pangle SDK's ad model (com.bytedance.sdk.openadsdk.core.model), not in the project.
// An ad as the network describes it. The network is absent (no fill), so no model is ever parsed; the
// fields keep their defaults.
package com.bytedance.sdk.openadsdk.core.model;

public class AdModel {

    private int audioVolume = -1;
    private int adType;
    private int modelType;

    /** The volume the ad asks for; -1 when it names none. */
    public int getAudioVolume() {
        return audioVolume;
    }

    /** The slot type the ad was served for. */
    public int getAdType() {
        return adType;
    }

    /** The kind of creative the model describes. */
    public int getModelType() {
        return modelType;
    }
}
