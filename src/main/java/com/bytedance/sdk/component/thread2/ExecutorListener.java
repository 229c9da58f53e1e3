package com.bytedance.sdk.component.thread2;

import com.bytedance.sdk.component.executor.model.ExecutorRequest;

/**
 * Told about the SDK's pools by whoever sets it on ThreadPools.
 */
public interface ExecutorListener {

    void handle(ExecutorRequest request);
}
