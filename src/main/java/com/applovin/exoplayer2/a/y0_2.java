/*
 * Stateless callbacks keyed by an int kind, with six shared instances for kinds 0 to 5. Only
 * fromBundle reads the kind, so any instance works the same as a JSON reader, extractor factory,
 * accept handler or event forwarder.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.p_2;

import java.util.Map;

public final class y0_2 implements p_2.b_2, g_2.a_2, h_2, l_2, pa.a_2.a_3 {

    /**
     * The instance built with kind 1 is field e, the only one whose fromBundle restores an ab_2;
     * the other five restore an i.a_2.
     */
    public static final y0_2 d = new y0_2(0);

    public static final y0_2 e = new y0_2(1);

    public static final y0_2 f = new y0_2(2);

    public static final y0_2 g = new y0_2(3);

    public static final y0_2 h = new y0_2(4);

    public static final y0_2 i = new y0_2(5);

    public final int c;

    public y0_2(int kind) {
        this.c = kind;
    }

    @Override
    public final Object a(JsonReader jsonReader) {
        return pa.a_2.b(jsonReader);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return w_2.b();
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Kind 1 restores an ab_2, every other kind restores an i.a_2
        switch (this.c) {
            case 1:
                return ab_2.b(bundle);
            default:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
        }
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        // The listener is cast to b_2 and the flags pass through unchanged to a_2.i0.
        a_2.i0((b_2) obj, flags);
    }
}
