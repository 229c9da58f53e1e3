/*
 * Gives the whole process a Handler on a background HandlerThread that is started when the class
 * loads and recreated if it has died. Also holds a timeout that falls back to 2000.
 */
package com.bytedance.sdk.component.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * 后台线程handler
 *
 */
public class BackgroundHandler {

    private static int timeout = 2000;
    private static volatile HandlerThread thread = new HandlerThread(ic.a_2.a("", ""), Process.THREAD_PRIORITY_BACKGROUND);
    private static volatile Handler handler = null;

    static {
        thread.start();
    }

    public static Handler getHandler() {

        // Double-checked locking on volatile fields creates at most one Handler for a live thread.
        if (thread != null && thread.isAlive()) {
            if (handler == null) {
                synchronized (BackgroundHandler.class) {
                    if (handler == null) {
                        handler = new Handler(thread.getLooper());
                    }
                }
            }
        } else {
            synchronized (BackgroundHandler.class) {
                if (thread == null || !thread.isAlive()) {
                    // 线程不存在或已退出时，重新创建线程并绑定新的Handler
                    thread = new HandlerThread(ic.a_2.a("", ""), -1);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    public static int getTimeout() {
        // Any value that is zero or below is reset to 2000 before it is returned.
        if (timeout <= 0) {
            timeout = 2000;
        }
        return timeout;
    }

}
