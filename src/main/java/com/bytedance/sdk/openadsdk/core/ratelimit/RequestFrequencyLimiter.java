/*
 * Limits requests with a sliding window of the most recent requests, shared through one instance.
 * tryRequest calls checkAndRecord, which compares the current time with the oldest kept record.
 * When that record is still inside the window, tryRequest sets the limited flag and posts a
 * main-thread reset for the remaining time. isLimited reports the flag, and getMostFrequentTag
 * names the tag most common among the kept records. Limits are read from AdSettings on every
 * check.
 */
package com.bytedance.sdk.openadsdk.core.ratelimit;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * 请求频率限制器，按配置的时间窗口和最大请求次数限制请求。
 */
public class RequestFrequencyLimiter {
    /**
     * Double-checked locking; volatile ensures other threads see a fully constructed instance.
     */
    private static volatile RequestFrequencyLimiter instance;
    /**
     * Static but written through instance methods, so the flag is shared through the singleton.
     */
    private static volatile boolean limited;
    private static volatile long lastLimitTime;

    private final AdSettings settings;
    private final Queue<RequestRecord> records;

    private Handler handler;

    private RequestFrequencyLimiter() {
        this.records = new LinkedList<>();
        this.settings = AdSdkManager2.getSettings();

    }

    public static RequestFrequencyLimiter getInstance() {
        if (instance == null) {
            synchronized (RequestFrequencyLimiter.class) {
                if (instance == null) {
                    instance = new RequestFrequencyLimiter();
                }
            }
        }
        return instance;
    }

    private synchronized boolean checkAndRecord(String tag) {
        long currentTime = System.currentTimeMillis();
        int maxCnt = settings.getMaxRequests();
        long windowMillis = settings.getWindowMillis();
        // Example with maxCnt 3 and a 1000 ms window, records at 0, 200 and 400 ms. A request at
        // 900 ms finds interval 900 ≤ 1000, so it is refused and not recorded, leaving 100 ms. A
        // request at 1100 ms drops the record at 0 and appends itself.
        if (records.size() > 0 && records.size() >= maxCnt) {
            // Math.abs keeps the interval non-negative if the system clock moves backwards.
            long interval = Math.abs(currentTime - records.peek().timestamp);
            if (interval <= windowMillis) {
                // Stores the time left until the oldest record leaves the window, which tryRequest
                // uses as the reset delay.
                setLastLimitTime(windowMillis - interval);
                return true;
            }
            records.poll();
            records.offer(new RequestRecord(currentTime, tag));
        } else {
            records.offer(new RequestRecord(currentTime, tag));
        }
        return false;
    }

    public synchronized String getMostFrequentTag() {
        // For an empty queue the result is an empty string. Ties go to whichever tag HashMap
        // iteration reaches first.
        Map<String, Integer> tagCount = new HashMap<>();

        for (RequestRecord record : records) {
            if (tagCount.containsKey(record.tag)) {
                tagCount.put(record.tag, tagCount.get(record.tag) + 1);
            } else {
                tagCount.put(record.tag, 1);
            }
        }

        int maxCount = Integer.MIN_VALUE;
        String mostFrequentTag = "";

        for (String tag : tagCount.keySet()) {
            int count = tagCount.get(tag);
            if (maxCount < count) {
                maxCount = count;
                mostFrequentTag = tag;
            }
        }
        return mostFrequentTag;
    }

    /**
     * 记录一次请求并检查是否超出频率限制。
     *
     * @return true表示达到限制，false表示可以执行请求。
     */
    public synchronized boolean tryRequest(String tag) {
        if (checkAndRecord(tag)) {
            applyLimit(true);
            // Each limited call posts its own reset, delayed by the time left from
            // setLastLimitTime.
            scheduleReset(lastLimitTime);
        } else {
            applyLimit(false);
        }
        return limited;
    }

    private synchronized void scheduleReset(long delay) {
        if (handler == null) {
            // Created lazily on the main looper, so resets run on the main thread whichever thread
            // called tryRequest.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyLimit(false);
            }
        }, delay);
    }

    public synchronized boolean isLimited() {
        return limited;
    }

    private synchronized void applyLimit(boolean limited) {
        this.limited = limited;
    }

    private synchronized void setLastLimitTime(long lastLimitTime) {
        this.lastLimitTime = lastLimitTime;
    }

    // 用于记录每次准备请求的时间戳
    public static class RequestRecord {
        private final long timestamp;
        private final String tag;

        /**
         * The constructor is private, so only the limiter creates records; the static getters take
         * the record as an argument.
         */
        private RequestRecord(long timestamp, String tag) {
            this.timestamp = timestamp;
            this.tag = tag;
        }

        public static long getTimestamp(RequestRecord record) {
            return record.timestamp;
        }

        public static String getTag(RequestRecord record) {
            return record.tag;
        }
    }

}
