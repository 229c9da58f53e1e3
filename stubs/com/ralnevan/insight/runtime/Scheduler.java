// Stand-in for the crash reporter's runtime package (not in the first commit): a named worker thread with a handler.
package com.ralnevan.insight.runtime;

import android.os.Handler;
import android.os.HandlerThread;

public class Scheduler {
    private final HandlerThread thread;
    private volatile Handler handler;

    public Scheduler(String name) {
        thread = new HandlerThread(name);
    }

    public synchronized void start() {
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean post(Runnable task) {
        start();
        return handler.post(task);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        start();
        return handler.postDelayed(task, delayMillis);
    }
}
