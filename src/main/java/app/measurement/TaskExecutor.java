/*
 * Runs tasks on two lazily started threads. uiThread drains the priority queue and workerThread
 * drains the FIFO task queue. Each enqueue adds under the shared lock, then either starts the
 * matching thread on first use or wakes it through its lock. submit returns the task as a Future.
 * waitForResult posts a task and blocks until the result reference is notified or the timeout
 * passes.
 */
package app.measurement;

import app.base.Preconditions;
import app.strings.StringDecoder;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskExecutor extends TrackedTask {

    public static final AtomicLong sequence = new AtomicLong(Long.MIN_VALUE);
    public final Semaphore concurrencyLimit;
    public final LinkedBlockingQueue taskQueue;
    public final PriorityBlockingQueue priorityQueue;
    /**
     * Guards the queue adds and the thread fields, so each thread is created at most once even
     * under concurrent callers.
     */
    public final Object lock;
    public WorkerThread2 uiThread;
    public WorkerThread2 workerThread;
    public final ExceptionLogger uiErrorHandler;
    public final ExceptionLogger workerErrorHandler;

    public TaskExecutor(MeasurementManager manager) {
        super(manager);
        this.lock = new Object();
        this.concurrencyLimit = new Semaphore(2);
        this.priorityQueue = new PriorityBlockingQueue<PriorityTask>();
        this.taskQueue = new LinkedBlockingQueue<Runnable>();
        this.uiErrorHandler = new ExceptionLogger(this, StringDecoder.decode("", ""));
        this.workerErrorHandler = new ExceptionLogger(this, StringDecoder.decode("", ""));
    }

    @Override
    public final boolean shouldSkip() {
        return false;
    }

    @Override
    public final void checkOnUiThread() {
        if (Thread.currentThread() != uiThread) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
    }

    /**
     * Posting while holding result's monitor means the task cannot notify before wait has released
     * it, so no wake-up is lost. A timeoutMs of 0 waits with no limit. It returns null, with a
     * warning naming label, on interrupt or when nothing was set in time.
     */
    public final Object waitForResult(AtomicReference result, long timeoutMs, String label, Runnable task) {
        synchronized (result) {
            context.getTaskExecutor().post(task);
            try {
                result.wait(timeoutMs);
            } catch (InterruptedException ex) {
                context.getLogger().warnLogger.log(StringDecoder.decode("", "") + label);
                return null;
            }
        }
        Object o = result.get();
        if (o == null) {
            context.getLogger().warnLogger.log(StringDecoder.decode("", "").concat(label));
        }
        return o;
    }

    public final Future submit(Callable callable) throws IllegalStateException {
        requireDone();
        StringDecoder.decode("", "");
        PriorityTask task = new PriorityTask<Object>(this, callable, false);
        // On the priority thread itself the task runs inline, because queuing it and then waiting
        // on the Future would mean waiting on this same thread. Running inline skips ahead of
        // queued tasks, which is why a warning is logged.
        if (Thread.currentThread() == uiThread) {
            if (!priorityQueue.isEmpty()) {
                context.getLogger().warnLogger.log(StringDecoder.decode("", ""));
            }
            task.run();
        } else {
            enqueuePriority(task);
        }
        return task;
    }

    public final void enqueue(Runnable runnable) throws IllegalStateException {
        requireDone();
        PriorityTask task = new PriorityTask<Object>(this, runnable, false, StringDecoder.decode("", ""));
        synchronized (lock) {
            // The task is queued before the thread is started or woken, so the worker finds it.
            taskQueue.add(task);
            WorkerThread2 worker = this.workerThread;
            // The first call starts the thread and returns without notifying, since the task is
            // already waiting in the queue.
            if (worker == null) {
                worker = new WorkerThread2(this, StringDecoder.decode("", ""), taskQueue);
                this.workerThread = worker;
                worker.setUncaughtExceptionHandler(this.workerErrorHandler);
                this.workerThread.start();
                return;
            }
            // Later calls wake the thread in case it is waiting on its lock for work.
            synchronized (worker.lock) {
                worker.lock.notifyAll();
            }
        }
    }

    public final void post(Runnable runnable) throws IllegalStateException {
        requireDone();
        Preconditions.checkNotNull(runnable);
        enqueuePriority(new PriorityTask<Object>(this, runnable, false, StringDecoder.decode("", "")));
    }

    public final void postUrgent(Runnable runnable) throws IllegalStateException {
        requireDone();
        // Differs from post only in the true flag passed to PriorityTask and in having no null
        // check.
        enqueuePriority(new PriorityTask<Object>(this, runnable, true, StringDecoder.decode("", "")));
    }

    public final void enqueuePriority(PriorityTask task) {
        WorkerThread2 ui;
        synchronized (lock) {
            priorityQueue.add(task);
            ui = this.uiThread;
            if (ui == null) {
                ui = new WorkerThread2(this, StringDecoder.decode("", ""), priorityQueue);
                this.uiThread = ui;
                ui.setUncaughtExceptionHandler(this.uiErrorHandler);
                this.uiThread.start();
            } else {
                synchronized (ui.lock) {
                    ui.lock.notifyAll();
                }
            }
        }
    }

    public final boolean isOnUiThread() {
        // Returns false on every thread until the priority thread exists, because uiThread is null
        // before then.
        return Thread.currentThread() == uiThread;
    }

    @Override
    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
    }
    
}
