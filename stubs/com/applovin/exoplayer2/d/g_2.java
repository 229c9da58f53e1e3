// Stands in for the DRM session event listener of the ExoPlayer copy that AppLovin bundles
// (com.applovin.exoplayer2.d.g), not in the project. The player core is absent (it plays nothing), so no DRM session
// is opened; only the shape of the step each listener is handed is here.
package com.applovin.exoplayer2.d;

public interface g_2 {

    /** A listener's step for a session event. */
    interface a_2 {
        void b();
    }
}
