/*
 * A thread factory that gives every thread it creates the same fixed name from construction; the
 * threads are returned unstarted.
 */
package app.core2;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String name) {
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable task) {
        return new Thread(task, this.threadName);
    }
}
