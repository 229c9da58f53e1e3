/*
 * Runnable that calls a_2.b0 on the stored a_2 when run.
 */
package com.applovin.exoplayer2.a;

public final class z0_2 implements Runnable {

    public final Object c;

    public z0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void run() {
        a_2.b0((a_2) this.c);
    }
}
