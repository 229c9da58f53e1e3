package com.bytedance.sdk.openadsdk.cache2;

import com.bytedance.sdk.openadsdk.cache.event.AdResponse;

/** Builds an SDK event when the event thread gets to it; null for none. */
public interface AdTask {

    AdResponse call() throws Exception;
}
