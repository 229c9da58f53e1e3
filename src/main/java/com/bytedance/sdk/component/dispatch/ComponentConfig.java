package com.bytedance.sdk.component.dispatch;

/**
 * What the host hands the event-log SDK when it starts it: its switches and the services it runs on.
 */
public interface ComponentConfig {

    boolean isLogEnabled();

    String getLogTag();

    /** Which of the event log's record modes (0, 1, 2) the host runs it in. */
    int getMode();

    boolean isStatsEnabled();

    boolean isRecordEnabled();

    /** The host's upload settings; null for the defaults. */
    ResponseInfo getResponseInfo();

    /** Whether the stats carry every counter, not just the main ones. */
    boolean isDetailedMetricsEnabled();

    /** An event's body as stored (encrypted) and back. */
    String encrypt(String plaintext);

    String decrypt(String ciphertext);
}
