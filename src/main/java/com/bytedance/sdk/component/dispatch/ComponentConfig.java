package com.bytedance.sdk.component.dispatch;

import android.content.Context;

import com.bytedance.sdk.component.core.task.HttpRequest;
import com.bytedance.sdk.component.event.core.model.CacheEntry;

import java.util.concurrent.Executor;

import org.json.JSONObject;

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

    // What the host (the ad SDK's SdkEnvironment) serves the event log's dispatcher and uploaders.

    boolean isNetworkAvailable(Context context);

    boolean isDebug();

    /** Whether events may be uploaded at all. */
    boolean isUploadEnabled();

    String getUploadHost();

    boolean isMultiProcess();

    /** The executor the event log's work runs on. */
    Executor getCacheExecutor();

    /** The one-at-a-time executor, for urgent uploads and when the other is missing. */
    Executor getSerialExecutor();

    int getRetryCount();

    boolean isStrictMode();

    boolean isEncryptEnabled();

    /** The User-Agent tracking requests carry. */
    String getUserAgent();

    /** A new request for one tracking URL. */
    HttpRequest createRequest();

    IRemoteProvider getRemoteProvider();

    /** Counts one send attempt of a tracking URL. */
    void reportError();

    /** The event a stats report (JSON) is logged as; null for none. */
    CacheEntry parseEntry(JSONObject json);

    void reportUpload(boolean success, int requestType, long durationMs);

    void reportErrorResult(boolean restored);
}
