/*
 * Configures the event-log component with this SDK's environment. It supplies connectivity checks,
 * executors from ThreadHelper, a cross-process provider binder and encryption with CoreConfig's
 * key. Its hooks route error and upload outcomes into StatsReporter counters. Most switches are
 * constants: multi-process mode and encryption are on, while debug, strict mode, stats, recording
 * and detailed metrics are off, with a retry count of 1. Only the upload switch comes from
 * AdSdkManager2 at call time.
 */
package com.bytedance.sdk.openadsdk.report2;

import android.content.Context;

import com.bytedance.sdk.component.crypto.CipherUtils;
import com.bytedance.sdk.component.dispatch.ComponentConfig;
import com.bytedance.sdk.component.dispatch.IRemoteProvider;
import com.bytedance.sdk.component.dispatch.ResponseInfo;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.core.task.HttpRequest;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.CoreConfig;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.multipro.db.MultiProcessDbProxy;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public class SdkEnvironment implements ComponentConfig {

    @Override
    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isUploadEnabled() {
        return AdSdkManager2.getInstance().isUploadEnabled();
    }

    @Override
    public String getUploadHost() {
        return null;
    }

    @Override
    public boolean isMultiProcess() {
        return true;
    }

    @Override
    public Executor getCacheExecutor() {
        return ThreadHelper.getCacheExecutor();
    }

    @Override
    public Executor getSerialExecutor() {
        return ThreadHelper.getSerialExecutor();
    }

    @Override
    public int getRetryCount() {
        return 1;
    }

    @Override
    public boolean isStrictMode() {
        return false;
    }

    @Override
    public boolean isEncryptEnabled() {
        return true;
    }

    @Override
    public String getUserAgent() {
        return DeviceUtils.getUserAgent();
    }

    @Override
    public HttpRequest createRequest() {
        // Each call returns a new ConsentType request object.
        return new ConsentType();
    }

    @Override
    public IRemoteProvider getRemoteProvider() {
        // Synchronized on this instance, so concurrent callers fetch the binder one at a time.
        synchronized (this) {
            return MultiProcessDbProxy.getBinder(AdSdkManager2.getContext());
        }
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public void reportError() {
        // Counts an error hit; reportErrorResult later records the outcome on the same counter.
        StatsReporter.recordHit(StatsReporter.errorCounter);
    }

    @Override
    public CacheEntry parseEntry(JSONObject json) {
        // Returns null, so this configuration builds no entry from JSON.
        return null;
    }

    @Override
    public String decrypt(String ciphertext) {
        // Uses the same CoreConfig key as encrypt.
        return CipherUtils.decrypt(ciphertext, CoreConfig.getKey());
    }

    @Override
    public String encrypt(String plaintext) {
        return CipherUtils.encrypt(plaintext, CoreConfig.getKey());
    }

    @Override
    public void reportUpload(boolean success, int requestType, long durationMs) {
        // Records the success flag, request type and duration on the show counter.
        StatsReporter.recordTimed(StatsReporter.showCounter, success, requestType, durationMs);
    }

    @Override
    public void reportErrorResult(boolean restored) {
        // The restored flag is passed as the error counter's success value.
        StatsReporter.recordCount(StatsReporter.errorCounter, restored);
    }

    // The event log's own switches; the SDK's settings switch none of them on.

    @Override
    public boolean isLogEnabled() {
        // Tied to isDebug, which returns false here, so logging stays off.
        return isDebug();
    }

    @Override
    public String getLogTag() {
        return "EventLog";
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public boolean isStatsEnabled() {
        return false;
    }

    @Override
    public boolean isRecordEnabled() {
        return false;
    }

    @Override
    public boolean isDetailedMetricsEnabled() {
        return false;
    }
}
