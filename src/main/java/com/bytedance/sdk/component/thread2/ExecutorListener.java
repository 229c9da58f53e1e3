package com.bytedance.sdk.component.thread2;

/**
 * Told about the SDK's pools by whoever sets it on ThreadPools.
 */
public interface ExecutorListener {
}
