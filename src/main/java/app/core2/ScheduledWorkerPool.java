/*
 * Scheduled executor with a core pool of three threads made by the given ThreadFactory.
 */
package app.core2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class ScheduledWorkerPool extends ScheduledThreadPoolExecutor {
    public ScheduledWorkerPool(ThreadFactory threadFactory) {
        super(3, threadFactory);
    }
}
