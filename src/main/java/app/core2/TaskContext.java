package app.core2;

/** The batch load of the mediation adapters' initialization: the manager whose adapters it starts. */
public final class TaskContext {
    public final AdapterInitManager runner;

    public TaskContext(AdapterInitManager runner) {
        this.runner = runner;
    }
}
