package com.bytedance.sdk.component.dispatch;

/**
 * What the host hands the event-log SDK when it starts it: its switches and the services it runs on.
 */
public interface ComponentConfig {

    boolean isLogEnabled();

    String getLogTag();

    /** An event's body as stored (encrypted) and back. */
    String encrypt(String plaintext);

    String decrypt(String ciphertext);
}
