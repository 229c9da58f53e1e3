/*
 * A BaseEventQueue of plain CacheEntry items that forwards its policy and id queue unchanged, with
 * a decoded tag for logs.
 */
package com.bytedance.sdk.component.cache.queue;

import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.core.model.policy.RetryPolicy;

import java.util.Queue;

import strings.StringDecoder;

public class EventQueue extends BaseEventQueue<CacheEntry> {

    public EventQueue(RetryPolicy config, Queue<String> ids) {
        super(config, ids, StringDecoder.decode("", ""));
    }

}
