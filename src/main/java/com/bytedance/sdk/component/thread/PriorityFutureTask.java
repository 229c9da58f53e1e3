package com.bytedance.sdk.component.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A future task with the priority and kind the SDK's pools order their work by.
 */
public class PriorityFutureTask<V> extends FutureTask<V> {

    private final int priority;
    private final int kind;

    public PriorityFutureTask(Runnable task, V result, int priority, int kind) {
        super(task, result);
        this.priority = priority;
        this.kind = kind;
    }

    public PriorityFutureTask(Callable<V> task, int priority, int kind) {
        super(task);
        this.priority = priority;
        this.kind = kind;
    }

    public int getPriority() {
        return priority;
    }

    public int getKind() {
        return kind;
    }
}
