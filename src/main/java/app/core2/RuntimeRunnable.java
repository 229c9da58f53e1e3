package app.core2;

/** Runs a task handed to the ads runtime (app.util.DispatchTask2 posts it to the io executor). */
public final class RuntimeRunnable implements Runnable {
    public final AdsRuntimeImpl runtime;
    public final Runnable task;
    public final int kind;

    public RuntimeRunnable(AdsRuntimeImpl runtime, Runnable task, int kind) {
        this.runtime = runtime;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
