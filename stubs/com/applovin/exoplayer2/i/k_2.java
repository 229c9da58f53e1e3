// Stands in for the subtitle output buffer of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.i.k),
// not in the project: a decoder output buffer holding subtitle cues. The player core is absent (it plays nothing).
package com.applovin.exoplayer2.i;

import java.util.ArrayList;
import java.util.List;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {

    /** The cues the buffer holds. */
    public final List<a_2> c = new ArrayList<>();
}
