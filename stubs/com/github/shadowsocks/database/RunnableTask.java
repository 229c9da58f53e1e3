// Stand-in for a coroutine block of the shadowsocks library (database executors): runs its Runnable when launched.
package com.github.shadowsocks.database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RunnableTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Runnable runnable;

    public RunnableTask(Runnable runnable, Continuation<?> continuation) {
        this.runnable = runnable;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        runnable.run();
        return Unit.INSTANCE;
    }
}
