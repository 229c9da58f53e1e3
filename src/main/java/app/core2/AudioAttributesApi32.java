/*
 * Static helper that sets a builder's spatialization behavior; calling it on older platform levels
 * fails, so check SDK first.
 */
package app.core2;

import android.media.AudioAttributes;

/** AudioAttributes settings first offered at API 32. */
public final class AudioAttributesApi32 {
    private AudioAttributesApi32() {
    }

    public static void apply(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
