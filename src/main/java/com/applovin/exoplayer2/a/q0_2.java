/*
 * Forwards an event to a_2.q, or, as a success continuation, gets two f_2 tasks from config.d and
 * config.e and chains kb.a_2 over both on config's executor c.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kb.c_2;

import lb.f_2;

public final class q0_2 implements p_2.a_2, SuccessContinuation {

    public final Object c;

    public q0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.q((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final Task then(Object obj) {
        c_2 config = (c_2) this.c;
        // Both tasks are also passed to kb.a_2, which lets it read each result separately after
        // the combined wait.
        Task<f_2> firstTask = config.d.b();
        Task<f_2> secondTask = config.e.b();
        // Continues once both tasks have completed, whatever their outcome
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(config.c, new kb.a_2(config, firstTask, secondTask));
    }
}
