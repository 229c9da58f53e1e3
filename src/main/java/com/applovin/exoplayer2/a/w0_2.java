/*
 * Pairs two stored objects for three callbacks: forwarding an event to a_2.j0, writing a map of
 * names to ints into owner.i, and recording a task's outcome in the preferences held by handler.h.
 * The continuation returns the task itself, so later stages still see the original result or
 * failure.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import kb.f_2;

import p6.c_2;

public final class w0_2 implements p_2.a_2, u6.b_2.a_2, Continuation {

    public final Object c;

    public final Object d;

    public w0_2(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.j0((b_2.a_2) this.c, (e_2) this.d, (b_2) obj);
    }

    @Override
    public final Object b() {
        s6.m_2 owner = (s6.m_2) this.c;
        Map map = (Map) this.d;
        // Each value is unboxed as the int and each key passed as the string, so a null value
        // throws a NullPointerException; an empty map writes nothing and null is returned.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            owner.i.b(((Integer) entry.getValue()).intValue(), c_2.a_2.i, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) this.c;
        Date date = (Date) this.d;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.k;
        // Stores the outcome of the task: -1 on success, 2 for an f_2 failure, 1 for any other failure
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = handler.h;
            long time = date.getTime();
            // The status and the time taken from date go through one editor under the metadata
            // lock, so they are applied together.
            synchronized (metadata.b) {
                metadata.a.edit().putInt(com.google.firebase.remoteconfig.internal.b_2.h, -1).putLong(com.google.firebase.remoteconfig.internal.b_2.i, time).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task that reports no exception leaves the stored status unchanged.
            if (exception != null) {
                if (exception instanceof f_2) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata2 = handler.h;
                    synchronized (metadata2.b) {
                        metadata2.a.edit().putInt(com.google.firebase.remoteconfig.internal.b_2.h, 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadata3 = handler.h;
                    synchronized (metadata3.b) {
                        metadata3.a.edit().putInt(com.google.firebase.remoteconfig.internal.b_2.h, 1).apply();
                    }
                }
            }
        }
        return task;
    }
}
