package app.core2;

import android.content.Context;

/** Loads saved state: built with the app context, the task holder and the state holder it fills. */
public final class StateLoader {
    public final Context context;
    public final TaskHolder2 tasks;
    public final StateHolder state;

    public StateLoader(Context context, TaskHolder2 tasks, StateHolder state) {
        this.context = context;
        this.tasks = tasks;
        this.state = state;
    }
}
