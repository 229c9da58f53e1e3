/*
 * Queues ad statistics tasks on a background HandlerThread as message 100 and decides there when
 * to run them on a cached thread pool. A task runs at once when DeviceUtils.isSdkEnabled() returns
 * false; while it returns true, the task is delayed again and again until the total wait exceeds
 * config.limitMs. The task's syncFlag records which path released it and picks the event name
 * given to AdEventReporter.reportAdDetail. A single lazily created instance owns the thread,
 * handler and pool.
 */
package com.bytedance.sdk.openadsdk.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import stringtable.StringDecoder;

/**
 * 事件上报分发
 */
public class EventDispatcher {

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed instance.
     */
    private static volatile EventDispatcher instance;
    /**
     * Tasks run here, so reporting doesn't hold up the handler thread's message loop.
     */
    private final Executor executor = Executors.newCachedThreadPool();
    private final Handler handler;
    private HandlerThread handlerThread;
    /**
     * Passed by reference as extraParams to every task that enqueue creates.
     */
    private Map<String, Object> params;
    private DispatchConfig config = DispatchConfig.create();

    private EventDispatcher() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(StringDecoder.decode("", ""),
                    Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
        }
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what 100 carrying a StatsTask is acted on, but every message is reported as
                // handled by returning true.
                if (msg.what == 100) {
                    StatsTask task = null;
                    Object obj = msg.obj;
                    if (obj != null && obj instanceof StatsTask) {
                        task = (StatsTask) obj;
                    }
                    if (task != null) {
                        sendTask(task);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Runs on the handler thread for each arrival of a task, first or retried. When
     * DeviceUtils.isSdkEnabled() is false the task runs now with syncFlag true; otherwise it goes
     * back to the delay loop.
     */
    private void sendTask(StatsTask task) {
        if (task == null) return;
        if (DeviceUtils.isSdkEnabled()) {
            scheduleTask(task);
        } else {
            runTask(task.markSync(true));
        }
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public void enqueue(AdModel model, String sessionId) {
        Message message = handler.obtainMessage();
        message.what = 100;
        message.obj = StatsTask.create(model, sessionId, params);
        message.sendToTarget();
    }

    // 按间隔延迟重试，累计等待超过上限后直接执行
    private void scheduleTask(StatsTask task) {
        if (task == null) return;
        task.incrementRetry();
        // Retry count times delay is the total waited so far. With 500 and 5000, rounds 1 to 10
        // (500 to 5000 ms) re-post, and round 11 gives 5500, so the task runs with syncFlag false.
        if (task.getRetryCount() * config.delayMs <= config.limitMs) {
            Message message = handler.obtainMessage();
            message.what = 100;
            message.obj = task;
            handler.sendMessageDelayed(message, config.delayMs);
        } else {
            // 超过耗时限制
            runTask(task.markSync(false));
        }
    }

    private void runTask(StatsTask task) {
        if (task == null) return;
        executor.execute(task);
    }

    /**
     * One report of one ad event. syncFlag is set on the handler thread and read by run on the
     * pool, hence the atomics.
     */
    public static class StatsTask implements Serializable, Runnable {

        public AdModel model;
        public String slotKey;
        public Map<String, Object> extraParams; // 额外的参数 key-value

        public StatsTask() {
        }

        public final AtomicInteger retryCount = new AtomicInteger(0);
        public final AtomicBoolean syncFlag = new AtomicBoolean(false);

        public static StatsTask create(AdModel model,
                                       String slotKey,
                                       Map<String, Object> extraParams) {
            return new StatsTask(model, slotKey, extraParams);
        }

        public StatsTask(AdModel model, String slotKey, Map<String, Object> extraParams) {
            this.model = model;
            this.slotKey = slotKey;
            this.extraParams = extraParams;
        }

        public void incrementRetry() {
            retryCount.incrementAndGet();
        }

        public int getRetryCount() {
            return retryCount.get();
        }

        public StatsTask markSync(boolean status) {
            syncFlag.set(status);
            return this;
        }

        /**
         * Logs and returns without reporting when the model is null or slotKey is null or empty;
         * otherwise syncFlag chooses between two decoded event names.
         */
        @Override
        public void run() {
            if (model == null || TextUtils.isEmpty(slotKey)) {
                Logger.log(StringDecoder.decode("", ""));
                return;
            }
            String nameKey = syncFlag.get() ?
                    StringDecoder.decode("", "")
                    : StringDecoder.decode("", "");
            AdEventReporter.reportAdDetail(AdSdkManager2.getContext(), model, slotKey, nameKey, extraParams);
        }
    }

    public static class DispatchConfig {
        public int delayMs = 500;
        public int limitMs = 5000;

        public static DispatchConfig create() {
            return new DispatchConfig();
        }
    }
}
