/*
 * Builds ReportEvent objects for different situations and hands them, wrapped in AdTask callbacks,
 * to the reporter returned by ComponentManager.getSnapshot(). Callers reach it through a lazily
 * created singleton, while sendEvent, computeFileSize and reportCacheUsage are static. The
 * duration, detail, message, payload and cache methods build the event inside call(), so JSON
 * assembly and file scanning happen when the task runs, not when the method is called.
 * enqueueEvent, sendEvent and the two report methods build or take the event up front, and call()
 * just returns it. Each event is told apart by its tag and carries its detail as a JSON string in
 * ext.
 */
package com.bytedance.sdk.openadsdk.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.cache.event.AdResponse;
import com.bytedance.sdk.openadsdk.cache.event.ReportEvent;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AppHandler;
import com.bytedance.sdk.openadsdk.report2.ComponentManager;

import java.io.File;

import org.json.JSONObject;

/** 将事件上报任务提交到事件队列，包括缓存容量上报 */
public class EventReporter {
    /**
     * volatile makes the double-checked locking in getInstance sound, so no thread sees a partly
     * constructed instance.
     */
    private static volatile EventReporter instance;

    public static EventReporter getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed it from each building an instance.
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    private boolean isNull(ReportEvent reportEvent) {
        return reportEvent == null;
    }

    private EventReporter() {
    }

    public void enqueueEvent(String event, String extra) {
        // An empty event name or extra drops the call silently; the event is built on the caller's
        // thread.
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(extra)) {
            final ReportEvent event2 = ReportEvent.create().setTag(event).setExt(extra);
            ComponentManager.getSnapshot().report(new AdTask() {
                @Override
                public AdResponse call() throws Exception {
                    return event2;
                }
            }, false);
        }
    }

    public void enqueueReport(ReportEvent reportEvent) {
        if (!isNull(reportEvent)) {
            // Overwrites any tag the caller set, changing the caller's own object, and submits
            // through the one-argument report overload, unlike the other methods that pass false.
            reportEvent.setTag(StringTable.StringDecoder.decode("",""));
            ComponentManager.getSnapshot().report(new AdTask() {
                @Override
                public AdResponse call() throws Exception {
                    return reportEvent;
                }
            });
        }
    }

    public void postTask(AdTask task) {
        ComponentManager.getSnapshot().report(task, false);
    }

    public void sendDurationEvent(final long watchStart, final long watchEnd) {
        // E.g. start 1,000 and end 4,500 give 3,500, sent as the string "3500" through setElapsed.
        final long duration = watchEnd - watchStart;
        ComponentManager.getSnapshot().report(new AdTask() {
            @Override
            public AdResponse call() throws Exception {
                // Flag is 1 while AppHandler.initialized is false and 0 once it is true, read when
                // the task runs.
                int i = 1;
                if (AppHandler.initialized.get()) {
                    i = 0;
                }


                JSONObject ext = new JSONObject();
                try {
                    ext.put(StringTable.StringDecoder.decode("", ""), watchStart);
                    ext.put(StringTable.StringDecoder.decode("", ""), watchEnd);
                    ext.put(StringTable.StringDecoder.decode("", ""), i);
                } catch (Throwable th) {
                }

                return ReportEvent.create().setTag(StringTable.StringDecoder.decode("",""))
                        .setElapsed(duration + "").setExt(ext.toString());
            }
        }, false);
    }

    public void sendEventDetail(final String detail, final int code, final String error) {
        ComponentManager.getSnapshot().report(new AdTask() {
            @Override
            public AdResponse call() throws Exception {
                JSONObject ext = new JSONObject();
                try {
                    ext.put(StringTable.StringDecoder.decode("",""), detail);
                    ext.put(StringTable.StringDecoder.decode("",""), code);
                    ext.put(StringTable.StringDecoder.decode("",""), error);
                } catch (Throwable th) {
                }
                // Put failures above are ignored, so the event is sent with whatever entries made
                // it into ext.
                return ReportEvent.create()
                        .setTag(StringTable.StringDecoder.decode("", "")).setExt(ext.toString());
            }
        }, false);
    }

    /**
     * Same work as enqueueEvent, but callable without the instance, and any throwable is caught
     * and printed instead of reaching the caller.
     */
    public static void sendEvent(String event, String extra) {
        try {
            if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(extra)) {
                final ReportEvent event2 = ReportEvent.create().setTag(event).setExt(extra);
                ComponentManager.getSnapshot().report(new AdTask() {
                    @Override
                    public AdResponse call() throws Exception {
                        return event2;
                    }
                }, false);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void sendEventJson(String event, JSONObject extra) {
        // A null object is dropped; an empty object still goes through, since "{}" passes the
        // emptiness check in enqueueEvent.
        if (extra != null) {
            enqueueEvent(event, extra.toString());
        }
    }

    public void sendMessage(final String str) {
        ComponentManager.getSnapshot().report(new AdTask() {
            @Override
            public AdResponse call() throws Exception {
                JSONObject ext = new JSONObject();
                try {
                    ext.put(StringTable.StringDecoder.decode("",""), str);
                } catch (Throwable th) {
                }
                // Detail travels as a one-entry JSON object in ext, under a tag of its own.
                return ReportEvent.create().setTag(StringTable.StringDecoder.decode("",""))
                        .setExt(ext.toString());
            }
        }, false);
    }

    public void sendPayload(final String str) {
        ComponentManager.getSnapshot().report(new AdTask() {
            @Override
            public AdResponse call() throws Exception {
                JSONObject ext = new JSONObject();
                try {
                    ext.put(StringTable.StringDecoder.decode("",""), str);
                } catch (Throwable th) {
                }
                return ReportEvent.create()
                        .setTag(StringTable.StringDecoder.decode("", "")).setExt(ext.toString());
            }
        }, false);
    }

    public void sendReport(ReportEvent reportEvent) {
        if (!isNull(reportEvent)) {
            // Same tag overwrite and one-argument submission as enqueueReport.
            reportEvent.setTag(StringTable.StringDecoder.decode("",""));
            ComponentManager.getSnapshot().report(new AdTask() {
                @Override
                public AdResponse call() throws Exception {
                    return reportEvent;
                }
            });
        }
    }

    public void sendTask(AdTask task) {
        // Null tasks are ignored; others go through postTask with the false flag.
        if (task != null) {
            postTask(task);
        }
    }

    /**
     * Recursive: a plain file returns its length and a directory sums its children, e.g. files of
     * 10 and 20 bytes plus a subfolder holding 5 bytes give 35.
     */
    public static long computeFileSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long totalSize = 0;
        for (File file1 : file.listFiles()) {
            totalSize += computeFileSize(file1);
        }
        return totalSize;
    }

    public static void reportCacheUsage() {
        ComponentManager.getSnapshot().report(new AdTask() {
            @Override
            public AdResponse call() throws Exception {
                long totalSize = 0;
                JSONObject ext = new JSONObject();
                File rootDir = new File(CacheDirFactory.getRootDir());
                if (rootDir.exists() && rootDir.isDirectory()) {
                    // Each top-level entry's size is recorded under its name, giving a per-folder
                    // breakdown next to the running total.
                    for (File file : rootDir.listFiles()) {
                        long size = EventReporter.computeFileSize(file);
                        totalSize += size;
                        ext.put(file.getName(), size);
                    }
                }
                // 500MB
                if (totalSize < 524288000L) {
                    return null;
                }
                // At or above the threshold the event carries the name-to-bytes map as its ext.
                return ReportEvent.create().setTag(StringTable.StringDecoder.decode("",""))
                        .setExt(ext.toString());
            }
        }, false);
    }
}
