package app.core2;

/** The callbacks of a TaskLoader's loads, kept with the loader they report to. */
public final class TaskCallbackHandler {
    public final TaskLoader loader;

    public TaskCallbackHandler(TaskLoader loader) {
        this.loader = loader;
    }
}
