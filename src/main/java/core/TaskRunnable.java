package core;

import app.measurement.EventProcessor;

/** The measurement service's start-up step, posted by EventProcessor to its worker thread. */
public final class TaskRunnable implements Runnable {
    public final EventProcessor processor;

    public TaskRunnable(EventProcessor processor, Object context, int kind) {
        this.processor = processor;
    }

    @Override
    public final void run() {
        this.processor.start();
    }
}
