/*
 * Holds pending entries in a concurrent queue and hands them out in batches. Producers call add; a
 * sender calls pollBatch, which asks shouldFlush whether enough items are waiting and then drains
 * up to the policy's maximum. After a send, requeue puts the failed entries back unless the
 * response code is one of three it treats as final. The tag prefixes this class's log lines.
 */
package com.bytedance.sdk.component.cache.queue;

import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.core.log.ReportHelper;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.core.model.policy.RetryPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import strings.StringDecoder;

/**
 * 队列基类
 */
public abstract class BaseEventQueue<T extends CacheEntry> {

    /**
     * A lock-free queue, so add can run without the instance lock while the batch methods hold it.
     */
    private Queue<T> items;
    private RetryPolicy config;
    private Queue<String> tableIds;
    private String tag;


    public BaseEventQueue(RetryPolicy config, Queue<String> ids, String tag) {
        this.items = new ConcurrentLinkedQueue<>();
        StringDecoder.decode("", "");
        this.config = config;
        this.tableIds = ids;
        this.tag = tag;
    }

    public void add(T item) {
        if (this.items != null && item != null) {
            this.items.offer(item);
        }
    }

    public synchronized boolean shouldFlush(int type, int batchCount) {

        int size = items.size();
        int minCount = config.getMinCount();
        Logger2.warn(tag + StringDecoder.decode("", "") + size +
                StringDecoder.decode("", "") + minCount + StringDecoder.decode("", "") + type);
        // Types 1 and 2 flush as soon as one item waits when ReportHelper.isEnabledAny() is true.
        // Every other case waits for the policy's minimum count. batchCount is not read.
        if (type == 2 || type == 1) {
            if (ReportHelper.isEnabledAny()) {
                return size >= 1;
            }
        }
        return size >= minCount;
    }

    public synchronized List<CacheEntry> pollBatch(int type, int batchCount) {
        if (shouldFlush(type, batchCount)) {
            // With a maximum of 20 and 30 items queued, 20 are returned and 10 remain. A maximum
            // below 1 never matches the size check, so the whole queue is drained. The method
            // returns null when shouldFlush says no.
            List<CacheEntry> events = new ArrayList<>(config.getMinCount());
            while (true) {
                CacheEntry event = items.poll();
                if (event == null) {
                    break;
                }
                events.add(event);
                if (events.size() == config.getMaxCount()) {
                    break;
                }
            }
            return events;
        }
        return null;
    }

    public synchronized void requeue(int response, List<T> failed) {
        // For -1, 200 and 509, the failed list is dropped and only the queue size is logged. Any
        // other code appends the entries to the tail of the queue.
        if (response == -1 || response == 200 || response == 509) {
            Logger2.warn(tag + StringDecoder.decode("", "") + items.size());
        } else {
            items.addAll(failed);
        }
    }
}
