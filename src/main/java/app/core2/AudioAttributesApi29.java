/*
 * Static helper that sets an AudioAttributes builder's allowed capture policy; callers must check
 * the SDK level first.
 */
package app.core2;

import android.media.AudioAttributes;

/** AudioAttributes settings first offered at API 29. */
public final class AudioAttributesApi29 {
    private AudioAttributesApi29() {
    }

    public static void apply(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
