package app.core2;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;

/**
 * The device's audio spatializer (API 32+) as the track selector asks it: whether it can spatialize at all, and the
 * state listener to drop when the selector is released.
 */
public final class SpatializerWrapper {
    public final Spatializer spatializer;
    public final boolean available;
    public SpatializerStateListener listener;

    public SpatializerWrapper(Spatializer spatializer) {
        this.spatializer = spatializer;
        this.available = spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
    }

    /** The wrapper of the device's spatializer, or null when there is no audio service. */
    public static SpatializerWrapper create(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? null : new SpatializerWrapper(audioManager.getSpatializer());
    }

    public final void release() {
        if (this.listener != null) {
            this.spatializer.removeOnSpatializerStateChangedListener(this.listener);
            this.listener = null;
        }
    }
}
