/*
 * Drains a shared queue of PriorityTask items on its own thread while holding one permit of the
 * owner's concurrency limit. run takes the permit and runs tasks until the queue stays empty
 * through a 30-second wait. It then exits through shutdown, which returns the permit, wakes
 * threads waiting on the owner's lock and clears the owner's reference to this thread.
 */
package app.measurement;

import android.os.Process;

import app.base.Preconditions;
import app.strings.StringDecoder;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread2 extends Thread {
    public final BlockingQueue queue;
    public final Object lock;
    public boolean stopped = false;
    public final TaskExecutor owner;

    public WorkerThread2(TaskExecutor owner, String name, BlockingQueue queue) {
        super();
        this.owner = owner;
        Preconditions.checkNotNull(queue);
        this.lock = new Object();
        this.queue = queue;
        this.setName(name);
    }

    public final void shutdown() {
        Object executorLock = owner.lock;
        TaskExecutor executor;
        synchronized(executorLock) {
            // The stopped flag makes shutdown act once, since run reaches it both on an empty
            // queue and again in its finally block.
            if(!this.stopped) {
                this.owner.concurrencyLimit.release();
                this.owner.lock.notifyAll();
                executor = this.owner;
                if(this == executor.uiThread) {
                    executor.uiThread = null;
                } else if(this == executor.workerThread) {
                    executor.workerThread = null;
                } else {
                    executor.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                }

                this.stopped = true;
            }
        }
    }

    public final void logInterrupt(InterruptedException exc) {
        this.owner.manager.getLogger().warnLogger.log(String.valueOf(this.getName()).concat(StringDecoder.decode("", "")), exc);
    }

    @Override
    public final void run() {
        boolean acquired = false;

        // Interrupts are logged and the acquire is retried, so the loop ends only once a permit is
        // held.
        while(!acquired) {
            try {
                this.owner.concurrencyLimit.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                this.logInterrupt(e);
            }
        }

        try {
            // The priority at start, restored for prioritized tasks after a background task
            // lowered it.
            int threadPriority = Process.getThreadPriority(Process.myTid());

            while(true) {
                PriorityTask task = (PriorityTask)this.queue.poll();
                if(task != null) {
                    // Tasks without priority run in the background
                    Process.setThreadPriority(true != task.prioritized ? 10 : threadPriority);
                    task.run();
                    continue;
                }

                synchronized(this.lock) {
                    // Peeking under the lock before waiting skips the sleep when a task arrived
                    // after the failed poll.
                    if(this.queue.peek() == null) {
                        try {
                            this.lock.wait(30000L);
                        } catch (InterruptedException e) {
                            this.logInterrupt(e);
                        }
                    }
                }

                synchronized(this.owner.lock) {
                    // The emptiness check and shutdown share the owner's lock, which is reentrant,
                    // so the owner's reference is cleared in the same critical section as the
                    // check.
                    if(this.queue.peek() == null) {
                        this.shutdown();
                        return;
                    }
                }
            }
        } finally {
            this.shutdown();
        }
    }
}
