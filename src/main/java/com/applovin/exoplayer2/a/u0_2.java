/*
 * Holds two objects: events go to a_2.s with both, and the deferred action returns owner.c.Z1
 * applied to the stored m6.p_2 argument.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

public final class u0_2 implements p_2.a_2, u6.b_2.a_2 {

    public final Object c;

    public final Object d;

    public u0_2(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.s((b_2.a_2) this.c, (e_2) this.d, (b_2) obj);
    }

    @Override
    public final Object b() {
        s6.m_2 owner = (s6.m_2) this.c;
        m6.p_2 argument = (m6.p_2) this.d;
        return owner.c.Z1(argument);
    }
}
