/*
 * One stored object backs three callbacks: event forwarding to a_2.I, a LiveData observer that
 * hands each new value and the stored Function1 to f1_2.b, and a success continuation that wraps
 * the stored response in a task that has already completed.
 */
package com.applovin.exoplayer2.a;

import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.callbacks.f1_2;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ixratec.skyclean.normal.MainActivity;

import kotlin.jvm.functions.Function1;

public final class r0_2 implements p_2.a_2, SuccessContinuation, Observer {

    public final Object c;

    public r0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.I((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = (Function1) this.c;
        MainActivity.Companion companion = MainActivity.companion;
        f1_2.b("", "", function1, obj);
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.c;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.k;
        // The incoming result is ignored, so the chain always resolves to the response captured
        // when this holder was built.
        return Tasks.forResult(response);
    }
}
