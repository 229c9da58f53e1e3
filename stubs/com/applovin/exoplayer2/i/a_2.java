// Stands in for the text cue of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.i.a), not in the
// project: a piece of subtitle text, restored from a bundle. The player core is absent (it plays nothing).
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {

    private static final String KEY_TEXT = "0";

    public final CharSequence b;

    public a_2(CharSequence text) {
        this.b = text;
    }

    /** The cue a bundle holds; one with no text where it holds none. */
    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(bundle.getCharSequence(KEY_TEXT));
    }
}
