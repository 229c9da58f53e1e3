// Stands in for the playback parameters of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.ab), not
// in the project: the speed and pitch of playback, restored from a bundle. The player core is absent (it plays
// nothing).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ab_2 implements g_2 {

    private static final String KEY_SPEED = "0";
    private static final String KEY_PITCH = "1";

    public final float a;
    public final float b;

    public ab_2(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }

    /** The parameters a bundle holds; normal speed and pitch where it holds none. */
    public static ab_2 b(Bundle bundle) {
        return new ab_2(bundle.getFloat(KEY_SPEED, 1f), bundle.getFloat(KEY_PITCH, 1f));
    }
}
