package app.core2;

/** Hands on its taskRunner dependency's value: the class the graph builds from it is not in the first commit. */
public final class RunnerFactory implements Provider3 {
    public final Supplier taskRunner;
    public final Supplier json;
    public final int kind;

    public RunnerFactory(Supplier taskRunner, Supplier json, int kind) {
        this.taskRunner = taskRunner;
        this.json = json;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.taskRunner.get();
    }
}
