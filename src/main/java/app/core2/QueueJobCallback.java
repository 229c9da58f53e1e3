package app.core2;

/** Told when the preload queue's current job ends, either way: frees the queue and starts its next task. */
public final class QueueJobCallback implements EventCallback {
    public final JobQueueManager queue;
    public final ExecutorProvider2 task;

    public QueueJobCallback(JobQueueManager queue, ExecutorProvider2 task) {
        this.queue = queue;
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result) {
        finish();
    }

    @Override
    public final void onFailure(Throwable t) {
        finish();
    }

    private void finish() {
        JobQueueManager queue = this.queue;
        synchronized (queue) {
            queue.currentJob = null;
            queue.drainQueue();
        }
    }
}
