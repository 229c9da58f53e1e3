// Stands in for the Pangle SDK's handler holder (com.bytedance.sdk.component.utils), not in the project.
// getHandler() runs posts on one background thread; getMainHandler() on the main thread.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class TaskHandler {

    private static volatile Handler handler;
    private static volatile Handler mainHandler;

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (TaskHandler.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("tt_pangle_thread_handler");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (TaskHandler.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
