// Stands in for the video frame release helper of the ExoPlayer copy that AppLovin bundles
// (com.applovin.exoplayer2.m.m), not in the project. The player core is absent (it plays nothing); the helper only
// keeps the refresh rate of the default display, as the display listener reports it.
package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {

    /** The default display's refresh rate in frames per second; 0 while none is known. */
    private float displayRefreshRate;

    /** Takes the refresh rate of the (new) default display; none is known without a display. */
    public static void a(m_2 helper, Display display) {
        helper.displayRefreshRate = display == null ? 0f : display.getRefreshRate();
    }

    /** The source of the default display's changes. */
    public interface b_2 {

        interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
