// Stand-in for the crash reporter's runtime package (not in the first commit): its two worker threads.
package com.ralnevan.insight.runtime;

public final class TaskExecutor {
    private static final Scheduler DEFAULT = new Scheduler("insight-default");
    private static final Scheduler SCHEDULER = new Scheduler("insight-scheduler");

    public static Scheduler getInstance() {
        return DEFAULT;
    }

    public static Scheduler getScheduler() {
        return SCHEDULER;
    }
}
