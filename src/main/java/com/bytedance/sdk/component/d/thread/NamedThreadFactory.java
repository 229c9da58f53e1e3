/*
 * A ThreadFactory that puts every thread it makes into one group named from the factory name and
 * numbers the threads starting at 1.
 */
package com.bytedance.sdk.component.d.thread;

import android.support.annotation.NonNull;

import strings.StringDecoder;
import text.StringAssembler;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement gives concurrent callers distinct numbers, so the first two threads' names
     * end in 1 and 2.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    private final ThreadGroup group;

    public NamedThreadFactory(@NonNull String factoryName) {
        String groupName = StringAssembler.assemble("", "", new StringBuilder(), factoryName);
        group = new ThreadGroup(groupName);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String threadName = StringDecoder.decode(
                "","") + threadNumber.getAndIncrement();
        Thread thread = new Thread(group, runnable, threadName);
        // A new thread inherits the daemon flag of the thread that creates it, so this keeps pool
        // threads non-daemon even when a daemon thread creates them.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
