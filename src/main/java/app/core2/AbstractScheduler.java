/*
 * Base type for schedulers that hold an owner and a task listener, which reset clears; subclasses
 * must supply dispatch and createTask, which builds a selection result from specs and a track
 * group array.
 */
package app.core2;

public abstract class AbstractScheduler {

    public InvalidationListener owner;
    public TaskListener listener;

    public void reset() {
        owner = null;
        listener = null;
    }

    public abstract void dispatch(Object window);

    public boolean isEmpty() {
        throw null;
    }

    public void onError(TrackSelectionParameters error) {
        throw null;
    }

    public abstract SelectionResult createTask(TaskSpec[] specs, TrackGroupArray schedule) throws RendererException;
}
