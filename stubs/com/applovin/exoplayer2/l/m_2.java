// Stands in for the flag set of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.l.m), not in the
// project: the events that happened together, as set flags. The player core is absent (it plays nothing).
package com.applovin.exoplayer2.l;

import android.util.SparseBooleanArray;

public final class m_2 {

    private final SparseBooleanArray flags;

    public m_2(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /** Whether the flag is set. */
    public boolean a(int flag) {
        return flags.get(flag);
    }
}
