/*
 * Holds one of two unrelated kinds of state, chosen by mode. Mode 1 keeps a FIFO of
 * AsyncCallbackTasks that run one at a time on a single-thread executor. Any other mode keeps a
 * dependency map and collections that visitNode uses for a depth-first topological sort. The
 * fields are typed Object and cast for each mode, so calling a method meant for the other mode
 * fails with ClassCastException. In mode 1, enqueue and runNext share current: while it is
 * non-null, new tasks only wait in pending.
 */
package concurrent;

import android.os.AsyncTask;

import app.collection.ParamMap;

import app.core2.AsyncCallbackTask;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pool.InstancePool;

import stringtable.StringDecoder;

public final class TaskScheduler {
    public final AbstractCollection pending;

    /**
     * In mode 1 this is the running task, or null when idle. In the other modes it is a HashSet.
     */
    public Object current;

    public final Object dependencies;

    public final Object queue;


    public TaskScheduler(int mode) {
        // mode 1 runs tasks one by one; any other mode holds dependency graph state
        if (mode != 1) {
            this.queue = new InstancePool<>(10);
            this.dependencies = new ParamMap<>();
            this.pending = new ArrayList<>();
            this.current = new HashSet();
            return;
        }
        this.pending = new ArrayDeque();
        this.current = null;
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<Runnable>();
        this.queue = linkedBlockingQueue;

        // One core thread and at most one thread, with a one-second keep-alive, over the queue
        // stored in queue, so tasks run strictly one after another.
        this.dependencies = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, linkedBlockingQueue);
    }

    /**
     * Adds node to sorted only after all its dependencies, so dependencies come before dependents.
     * For example, with edges A→B and B→C, visiting A adds C, then B, then A. inProgress holds the
     * current path, and nodes already in sorted are skipped.
     */
    public final void visitNode(Object node, ArrayList sorted, HashSet inProgress) {
        if (sorted.contains(node)) {
            return;
        }
        if (!inProgress.contains(node)) {
            inProgress.add(node);
            ArrayList edges = (ArrayList) ((ParamMap) this.dependencies).getOrDefault(node, null);
            if (edges != null) {
                int size = edges.size();
                for (int i = 0; i < size; i++) {
                    visitNode(edges.get(i), sorted, inProgress);
                }
            }
            inProgress.remove(node);
            sorted.add(node);
            return;
        }
        // The node is already on the current path, meaning a dependency cycle.
        throw new RuntimeException(StringDecoder.decode("", ""));
    }

    public final void enqueue(AsyncCallbackTask task) {
        // The task gets a reference to this scheduler through its callback field.
        task.callback = this;
        ((ArrayDeque) this.pending).add(task);
        // Starts the task right away only when nothing is running. Otherwise it waits in pending.
        if (((AsyncCallbackTask) this.current) == null) {
            runNext();
        }
    }

    public final void runNext() {
        AsyncTask task =
                (AsyncCallbackTask) ((ArrayDeque) this.pending).poll();
        this.current = task;
        if (task != null) {
            task.executeOnExecutor((ThreadPoolExecutor) this.dependencies);
        }
    }
}
