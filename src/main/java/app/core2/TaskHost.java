package app.core2;

/** Carries the host object a posted task reports for (MultiTaskRunnable's kind 0 reads its player host). */
public final class TaskHost {
    public final Object host;

    public TaskHost(Object host) {
        this.host = host;
    }
}
