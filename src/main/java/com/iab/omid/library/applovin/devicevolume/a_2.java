/*
 * Divides a stream volume by its maximum and caps the result at 1.
 */
package com.iab.omid.library.applovin.devicevolume;

/**
 * Normalizes a stream volume to the range 0..1.
 */
public class a_2 {

    public float a(final int volume, final int maxVolume) {
        // Guards against dividing by zero, so a(5, 0) gives 0.
        if (maxVolume <= 0 || volume <= 0) {
            return 0.0f;
        }
        final float normalized = volume / (float) maxVolume;
        return normalized > 1.0f ? 1.0f : normalized;
    }
}
