/*
 * Base class for runnable tasks that carry a priority and a generated id, and that order
 * themselves so a higher priority value sorts first.
 */
package com.bytedance.sdk.component.core.task;

import java.util.UUID;

public abstract class PriorityTask implements Comparable, Runnable {

    /**
     * A random UUID, a fixed separator and System.nanoTime, built once per task.
     */
    private String taskId;
    /**
     * Applies to tasks that never call setPriority.
     */
    private int priority = 5;
    private String name;

    public PriorityTask(String name) {
        this.taskId = UUID.randomUUID().toString() + StringTable.StringDecoder.decode("", "") + System.nanoTime();
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return this.priority;
    }


    /**
     * Reverses numeric order: for 5 against 1 it returns -1, so in an ascending sort or a
     * PriorityQueue the task with 5 comes first. Equal priorities give 0, with no tie-break.
     */
    public int comparePriority(PriorityTask another) {
        if (this.getPriority() < another.getPriority()) {
            return 1;
        } else if (this.getPriority() > another.getPriority()) {
            return -1;
        }

        return 0;
    }


    /**
     * Casts without a check, so comparing with anything other than a PriorityTask throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return comparePriority((PriorityTask) o);
    }
}
