/*
 * Uploads event URLs over HTTP on the SDK's cache executor and keeps each pending one in an
 * EventStore so it can be retried later. sendEvents wraps each given string in a new record with
 * five attempts and submits one SendTask per record. sendEvent reloads every stored record on the
 * executor and resubmits them the same way. A SendTask writes a fresh record to the store before
 * its first try, saves the lowered count after each failure, and deletes the row on success or
 * when the count reaches zero. Every entry point and task first checks the global SdkManager
 * config, its context and the upload switch, and does nothing if any is missing or off.
 */
package com.bytedance.sdk.component.core.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.core.task.HttpRequest;
import com.bytedance.sdk.component.core.task.HttpResponse;
import com.bytedance.sdk.component.core.task.PriorityTask;
import com.bytedance.sdk.component.dispatch.ComponentConfig;
import com.bytedance.sdk.component.dispatch.SdkManager;

import java.util.List;
import java.util.Random;
import java.util.UUID;

public class EventDispatcher implements EventReporter {

    /**
     * May be null; getContext then falls back to the SdkManager context.
     */
    private final Context context;
    /**
     * Shared by every SendTask this dispatcher creates; it holds the records still waiting for a
     * successful upload.
     */
    private final EventStore store;

    public EventDispatcher(Context context, EventStore store) {
        this.context = context;
        this.store = store;
    }

    /**
     * On API 26 and later asks for the platform's strong SecureRandom instance, and uses a default
     * SecureRandom if that lookup throws or on older releases.
     */
    private static Random newSecureRandom() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return java.security.SecureRandom.getInstanceStrong();
            } catch (Throwable ignored) {
                return new java.security.SecureRandom();
            }
        }
        return new java.security.SecureRandom();
    }

    /**
     * Returns a new instance on every call; fillRandomPlaceholders takes one per URL.
     */
    public static Random newRandom() {
        return newSecureRandom();
    }

    public Context getContext() {
        return this.context != null ? this.context : SdkManager.getInstance().getContext();
    }

    @Override
    public void sendEvents(String targetUrl, List<String> events, boolean isEncrypt) {
        // Unlike sendEvent, this returns early when no cache executor is set, so no record is
        // created at all.
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (config == null) return;
        if (SdkManager.getInstance().getContext() == null || config.getCacheExecutor() == null) return;
        if (!config.isUploadEnabled()) return;

        if (events == null || events.size() == 0) {
            return;
        }

        for (String event : events) {
            // The record id is a random UUID, a fixed separator and the current time in
            // milliseconds; the store's update and delete match rows on it.
            String taskId = UUID.randomUUID().toString() + StringTable.StringDecoder.decode("", "") + System.currentTimeMillis();
            // Five is the attempt budget; SendTask.run treats a count of exactly 5 as a record
            // never stored and inserts it before the first request.
            EventRecord record = new EventRecord(taskId, event, isEncrypt, 5);
            SendTask task = new SendTask(record, targetUrl);
            // Each event gets its own task, so events fail and retry independently of each other.
            config.getCacheExecutor().execute(task);
        }
    }

    @Override
    public void sendEvent(String targetUrl) {
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (config == null) return;
        if (SdkManager.getInstance().getContext() == null) return;
        if (!config.isUploadEnabled()) return;

        // The store is read inside the task, so the database query runs on the executor thread
        // rather than the caller's.
        PriorityTask task = new PriorityTask(StringTable.StringDecoder.decode("", "")) {
            @Override
            public void run() {
                // Stored records keep the retry count saved by their last failure, so a resent
                // record gets only its remaining attempts.
                List<EventRecord> list = store.loadAll();
                enqueueBatch(list, targetUrl);
            }
        };
        // Priority 1 is below the default of 5, so where the executor orders tasks by compareTo
        // this reload runs after default-priority tasks.
        task.setPriority(1);
        if (config.getCacheExecutor() != null) {
            config.getCacheExecutor().execute(task);
        }
    }

    /**
     * The executor is checked per record, so records are skipped without notice if the config or
     * executor is gone; the list itself is not changed.
     */
    private void enqueueBatch(List<EventRecord> list, String targetUrl) {
        if (list == null || list.size() == 0) {
            return;
        }

        ComponentConfig config = SdkManager.getInstance().getConfig();
        for (EventRecord record : list) {
            if (config != null && config.getCacheExecutor() != null) {
                SendTask task = new SendTask(record, targetUrl);
                config.getCacheExecutor().execute(task);
            }
        }
    }

    /**
     * Inner class so each task can reach the dispatcher's store and getContext.
     */
    @SuppressLint("StaticFieldLeak")
    public class SendTask extends PriorityTask {
        /**
         * Changed in place: run lowers its retry count and writes it back to the store.
         */
        private final EventRecord event;
        private final String target;

        private SendTask(EventRecord event, String target) {
            super(StringTable.StringDecoder.decode("", ""));
            this.event = event;
            this.target = target;
        }

        /**
         * Returns null or empty input as is. Both tokens of the first pair get the same current
         * time; the second pair is replaced with target only when target is non-empty, otherwise
         * those tokens stay in the URL.
         */
        private String fillPlaceholders(String originalUrl) {
            if (TextUtils.isEmpty(originalUrl)) {
                return originalUrl;
            }

            String url = originalUrl;
            if (url.contains(StringTable.StringDecoder.decode("", "")) || url.contains(StringTable.StringDecoder.decode("", ""))) {
                long currentTime = System.currentTimeMillis();
                url = url
                        .replace(StringTable.StringDecoder.decode("", ""), String.valueOf(currentTime))
                        .replace(StringTable.StringDecoder.decode("", ""), String.valueOf(currentTime));
            }

            if ((url.contains(StringTable.StringDecoder.decode("", "")) || url.contains(StringTable.StringDecoder.decode("", ""))) && !TextUtils.isEmpty(target)) {
                url = url
                        .replace(StringTable.StringDecoder.decode("", ""), target)
                        .replace(StringTable.StringDecoder.decode("", ""), target);
            }

            return url;
        }

        /**
         * Replaces one token with a random long, which can be negative, and another with the
         * current time; any exception returns the input unchanged. Example: a random value of -42
         * puts the text -42 into the URL.
         */
        public String fillRandomPlaceholders(String originalUrl) {
            if (TextUtils.isEmpty(originalUrl)) {
                return originalUrl;
            }
            try {
                Random random = newRandom();
                String url = originalUrl;
                url = url.replace(StringTable.StringDecoder.decode("", ""), String.valueOf(random.nextLong()));
                url = url.replace(StringTable.StringDecoder.decode("", ""), String.valueOf(System.currentTimeMillis()));
                return url;
            } catch (Exception e) {
                e.printStackTrace();
                return originalUrl;
            }
        }

        @Override
        public void run() {
            ComponentConfig config = SdkManager.getInstance().getConfig();
            if (config == null) return;
            if (SdkManager.getInstance().getContext() == null) return;
            if (!config.isUploadEnabled()) return;

            // URLs without either accepted prefix are dropped without touching the store.
            if (!isValidUrl(this.event.getUrl())) return;

            // After retries exhausted, remove from pending and drop.
            if (this.event.getRetryCount() == 0) {
                store.delete(event);
                return;
            }

            // Retries back to back with no delay; the loop ends on success, when the count reaches
            // zero, when the network is reported unavailable, when no request can be created, or
            // on any throwable.
            while (this.event.getRetryCount() > 0) {
                try {
                    config.reportError();

                    // A fresh record is persisted before its first attempt
                    if (this.event.getRetryCount() == 5) {
                        // Only the first pass can see 5, since each failure lowers the count
                        // before the next pass.
                        store.insert(this.event);
                    }

                    boolean isNetworkSatisfied = config.isNetworkAvailable(getContext());

                    if (!isNetworkSatisfied) {
                        // Leaving here keeps the stored row and its count, so a later sendEvent
                        // can pick it up.
                        break;
                    }

                    long startTime = System.currentTimeMillis();
                    {
                        String url = this.event.getUrl();

                        // Placeholders are filled only in mode 0; other modes send the stored URL
                        // unchanged.
                        if (config.getMode() == 0) {
                            url = fillPlaceholders(this.event.getUrl());
                            if (this.event.isEncrypt()) {
                                // Random filling runs after fillPlaceholders, so it sees the URL
                                // with times and target already substituted.
                                url = fillRandomPlaceholders(url);
                            }
                        }

                        HttpRequest request = config.createRequest();
                        // Leaves the loop without lowering the count.
                        if (request == null) break;
                        request.addHeader(StringTable.StringDecoder.decode("", ""), config.getUserAgent());
                        request.setUrl(url);
                        HttpResponse response = null;
                        // A throw from execute leaves response null, which the code below treats
                        // as a failed attempt with status 0.
                        try {
                            response = request.execute();
                            config.reportErrorResult(response.isSuccess());
                        } catch (Throwable ignored) {
                        }
                        if (response != null && response.isSuccess()) {
                            store.delete(event);

                            Logger2.debugTagged(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + this.event.getUrl());

                            // The duration is measured from startTime, so it covers only this one
                            // attempt.
                            config.reportUpload(true, 200, System.currentTimeMillis() - startTime);
                            return;
                        } else {
                            Logger2.debugTagged(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + this.event.getUrl());

                            // Example: a fresh record that always fails is tried with counts 5, 4,
                            // 3, 2 and 1; the fifth failure makes it 0, the row is deleted, and
                            // the loop ends after five requests.
                            this.event.setRetryCount(this.event.getRetryCount() - 1);

                            if (this.event.getRetryCount() == 0) {
                                store.delete(event);

                                Logger2.debugTagged(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + this.event.getUrl());
                            } else {
                                // The lowered count is stored before the next pass, so a break or
                                // a later sendEvent resumes with the remaining attempts.
                                store.update(this.event);

                                if (response != null) {
                                    config.reportUpload(false, response.getCode(), System.currentTimeMillis());
                                } else {
                                    config.reportUpload(false, 0, System.currentTimeMillis());
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                    // Any unexpected throwable ends this task; the stored row stays as last
                    // written.
                    break;
                }
            }
        }

        /**
         * Accepts only non-empty strings that start with one of two fixed prefixes.
         */
        public boolean isValidUrl(String url) {
            return !TextUtils.isEmpty(url) && (url.startsWith(StringTable.StringDecoder.decode("", "")) || url.startsWith(StringTable.StringDecoder.decode("", "")));
        }
    }
}
