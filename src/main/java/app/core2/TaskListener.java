package app.core2;

/** Told as the tasks of an ad request's task graph are created, start, fail and succeed. */
public interface TaskListener {
    void onTaskCreated(String taskId);

    void onTaskStarted(TaskType task, String taskType);

    void onTaskFailed(TaskType task, String taskType, Throwable error);

    void onTaskSucceeded(TaskType task, String taskType);
}
