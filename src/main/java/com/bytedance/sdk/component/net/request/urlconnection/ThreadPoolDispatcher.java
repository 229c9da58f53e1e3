/*
 * Provides the Dispatcher state that HttpCall relies on: an executor for enqueued calls, the
 * running and ready lists used for throttling, and a request limit starting at 64. Both lists are
 * copy-on-write, so calls on different worker threads can add and remove themselves without extra
 * locking.
 */
package com.bytedance.sdk.component.net.request.urlconnection;

import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Dispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolDispatcher extends Dispatcher {
    private ExecutorService executor;
    private List<Call2> runningCalls = new CopyOnWriteArrayList<>();
    private List<Call2> readyCalls = new CopyOnWriteArrayList<>();
    private AtomicInteger maxRequests = new AtomicInteger(64);


    public ThreadPoolDispatcher() {
        if (executor == null) {
            // No core threads, no thread limit and a SynchronousQueue mean each submitted task
            // goes to an idle thread or gets a new one, and idle threads exit after 20 seconds.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 20,
                    TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, StringTable.StringDecoder.decode("",""));
                    // Worker threads are non-daemon and run at priority 10, the highest Java
                    // allows.
                    t.setDaemon(false);
                    t.setPriority(10);
                    return t;
                }
            });
        }
    }

    @Override
    public void setMaxRequests(int max) {
        // Atomic, so a limit set from one thread is seen by execute on any worker.
        maxRequests.set(max);
    }

    @Override
    public int getMaxRequests() {
        return maxRequests.get();
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public List<Call2> getRunningCalls() {
        return runningCalls;
    }

    @Override
    public List<Call2> getReadyCalls() {
        return readyCalls;
    }


}
