package com.applovin.exoplayer2;

import android.os.Bundle;

/** A value that can be restored from a bundle; its a_2 restores one. */
public interface g_2 {

    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
