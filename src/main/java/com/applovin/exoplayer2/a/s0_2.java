/*
 * Forwards events to a_2.p, or, as a cursor function, copies each row into the v_2 store held at
 * construction.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.applovin.exoplayer2.l.p_2;

import p6.c_2;

import t6.v_2;

public final class s0_2 implements p_2.a_2, v_2.a_2 {

    public final Object c;

    public s0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.p((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final Object apply(Object obj) {
        v_2 store = (v_2) this.c;
        Cursor cursor = (Cursor) obj;
        // Each row gives an int in column 0 and a string in column 1; an empty cursor writes
        // nothing, and null is always returned.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            store.b(count, c_2.a_2.e, string);
        }
        return null;
    }
}
