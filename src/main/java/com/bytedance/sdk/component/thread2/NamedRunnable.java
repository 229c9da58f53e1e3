/*
 * A runnable with a name and a changeable priority that defaults to 5. Its ordering sorts higher
 * priorities first.
 */
package com.bytedance.sdk.component.thread2;

/**
 * A task with a name and a priority; the pools run higher priorities first.
 */
public abstract class NamedRunnable implements Runnable, Comparable<NamedRunnable> {

    private final String name;
    private int priority = 5;

    public NamedRunnable(String name) {
        this.name = name;
    }

    public NamedRunnable(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(NamedRunnable other) {
        // The arguments are swapped, which makes the order descending: a task with priority 8
        // sorts before one with 5, because Integer.compare(5, 8) is negative.
        return Integer.compare(other.priority, priority);
    }
}
