// Stands in for one of the ads runtime's start-up jobs (SessionStub starts it, kind 1, when DISPATCH_TASK_ENABLED is on).
// Its work is the ad service's own, which the first commit doesn't hold and which is absent here, so it runs idle.
package app.core2;

public final class DispatchTask2 implements Runnable {
    public final AdsRuntimeImpl runtime;
    public final int kind;

    public DispatchTask2(AdsRuntimeImpl runtime, int kind) {
        this.runtime = runtime;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
