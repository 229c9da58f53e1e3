package com.bytedance.sdk.component.bridge;

/**
 * Told when a bridge is destroyed.
 */
public interface ApiCallback {

    void onDestroy();
}
