/*
 * Forwards an event with a stored callback and flag to one of two a_2 methods, for example kind 0
 * calls a_2.O while kind 1 or any other value calls a_2.i.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class x_2 implements p_2.a_2 {

    public final int c;

    public final b_2.a_2 d;

    public final boolean e;

    public x_2(b_2.a_2 callback, boolean value, int kind) {
        this.c = kind;
        this.d = callback;
        this.e = value;
    }

    @Override
    public final void invoke(Object obj) {
        // The kind chosen at construction selects the forwarded call
        switch (this.c) {
            case 0:
                a_2.O(this.d, this.e, (b_2) obj);
                return;
            default:
                a_2.i(this.d, this.e, (b_2) obj);
                return;
        }
    }
}
