// Stand-in for the AppLovin SDK's delayed step under the obfuscated name com.applovin.impl.sdk.utils.f_2, which the
// first commit does not hold: a(delay, sdk, task) runs the task once after the delay on the SDK's task queue
// (TimedTaskScheduler) and hands back its timer; a() cancels it, b() the milliseconds left before it runs.
package com.applovin.impl.sdk.utils;

import android.os.SystemClock;

import com.applovin.impl.sdk.n_2;

public class f_2 extends TimedTaskScheduler {

    private final long dueAtMillis;
    private volatile boolean cancelled;

    private f_2(final long dueAtMillis) {
        this.dueAtMillis = dueAtMillis;
    }

    public static f_2 a(final long delayMillis, final n_2 sdk, final Runnable task) {
        final f_2 timer = new f_2(SystemClock.elapsedRealtime() + delayMillis);
        schedule(delayMillis, sdk, new Runnable() {
            @Override
            public void run() {
                if (!timer.cancelled) {
                    task.run();
                }
            }
        });
        return timer;
    }

    public void a() {
        cancelled = true;
    }

    public long b() {
        return Math.max(0L, dueAtMillis - SystemClock.elapsedRealtime());
    }
}
