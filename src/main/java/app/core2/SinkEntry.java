package app.core2;

/** A label TaggedLogger logs with a task: the task type it names at the start and the one it names at the end. */
public final class SinkEntry {
    public final TaskType key;
    public final TaskType tag;
    public final String value;

    public SinkEntry(TaskType key, TaskType tag, String value) {
        this.key = key;
        this.tag = tag;
        this.value = value;
    }
}
