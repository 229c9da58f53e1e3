// Stands in for one of the ads runtime's start-up jobs (SessionStub starts it when RUNTIME_TASK_ENABLED is on). Its
// work is the ad service's own, which the first commit doesn't hold and which is absent here, so it runs idle.
package app.core2;

public final class RuntimeTask implements Runnable {
    public final AdsRuntimeImpl runtime;

    public RuntimeTask(AdsRuntimeImpl runtime) {
        this.runtime = runtime;
    }

    @Override
    public final void run() {
    }
}
