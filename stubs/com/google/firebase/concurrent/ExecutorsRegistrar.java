// Stand-in for com.google.firebase.concurrent.ExecutorsRegistrar (Firebase): the executors Firebase components
// share, by qualified type; a is the scheduler for background work.
package com.google.firebase.concurrent;

import java.util.concurrent.ScheduledExecutorService;

import ga.t_2;

public final class ExecutorsRegistrar {
    public static final t_2<ScheduledExecutorService> a = new t_2<>(ScheduledExecutorService.class);

    private ExecutorsRegistrar() {
    }
}
