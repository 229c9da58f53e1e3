/*
 * A Runnable that runs one of four actions chosen by kind, with a target and argument whose types
 * depend on that kind. Kind 0 sends a message through a bridge if one is set, 1 unbinds a native
 * ad view, and 2 sends a string through a clock. Kind 3, or any other value, queues a runnable on
 * an EventProcessor and then uploads queued events.
 */
package app.core2;

import app.measurement.EventProcessor;
import java.util.ArrayList;

public final class TaskRunnable2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    /**
     * This constructor fixes kind 3, which takes the default branch.
     */
    public TaskRunnable2(EventProcessor processor, Runnable runnable) {
        this.kind = 3;
        this.target = processor;
        this.argument = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BridgeHost host = (BridgeHost) this.target;
                String message = (String) this.argument;
                NonnullDefault nonnullDefault = host.bridge;
                if (nonnullDefault != null) {
                    ((BridgeView) nonnullDefault).sendEvent(StringTable.StringDecoder.decode("", ""), message);
                    return;
                }
                return;
            case 1:
                ((AdRenderer) this.target).unbindAd((NativeAdView2) this.argument);
                return;
            case 2:
                ((ExecutorConfig) this.target).clock.send((String) this.argument);
                return;
            default:
                ((EventProcessor) this.target).acquireLockAndCheckVersion();
                Runnable runnable = (Runnable) this.argument;
                EventProcessor eventProcessor = (EventProcessor) this.target;
                // The worker-thread check and the lazy creation of deferredTasks come before the
                // add, so the list exists on first use; uploadQueuedEvents runs only after the
                // runnable is queued.
                eventProcessor.getScheduler().checkOnWorkerThread();
                if (eventProcessor.deferredTasks == null) {
                    eventProcessor.deferredTasks = new ArrayList();
                }
                eventProcessor.deferredTasks.add(runnable);
                ((EventProcessor) this.target).uploadQueuedEvents();
                return;
        }
    }

    public TaskRunnable2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
