package app.core2;

/** The task an ad layout step belongs to; its callback is told the outcome (a failed load's error, for one). */
public class TaskTarget {
    public ListenerAction callback;
}
