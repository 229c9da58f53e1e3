package com.bytedance.sdk.component.bridge;

/**
 * Told each time a method is registered on a bridge.
 */
public interface Checks {

    void onRegistered(String methodName);
}
