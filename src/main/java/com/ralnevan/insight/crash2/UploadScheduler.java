/*
 * Fetches the upload config and keeps retrying on a countdown. schedule sets the countdown to 40
 * and starts checkRunnable, which syncs when the network is up. While the count is above zero,
 * checkRunnable reposts itself every 15 seconds in the main process, or every 60 seconds
 * elsewhere. Each doSync call uses up one try. Only the main process fetches over the network;
 * other processes read ReportStore, and a successful sync sets the count to zero, which ends the
 * loop.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.entity.CrashEntityBuilder;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.DebugLogger;
import com.ralnevan.insight.util2.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * 拉取上报配置，并根据网络状态和所在进程定时重试
 */
public class UploadScheduler {

    private static Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (NetworkUtils.isNetworkAvailable(InsightCore.getContext())) {
                syncNow();
            }

            if (getRetryCount() > 0) {
                if (AppProcessUtils.isMainProcess(InsightCore.getContext())) {
                    TaskExecutor.getScheduler().postDelayed(getCheckRunnable(), 15 * 1000L);
                } else {
                    TaskExecutor.getScheduler().postDelayed(getCheckRunnable(), 60 * 1000L);
                }
            }
        }
    };

    private static int retryCount = 0;

    public static void init() {

    }

    public static void schedule() {
        retryCount = 40;
        TaskExecutor.getScheduler().post(checkRunnable);
    }

    public static void trySync() {
        // Starts a ReportStore load unless one is already running, then syncs only when the
        // network is up and ReportStore reports the config as overdue.
        if (!ReportStore.isLoading()) {
            ReportStore.load();
        }
        if (NetworkUtils.isNetworkAvailable(InsightCore.getContext()) &&
                ReportStore.isOverdue(false)) {
            doSync();
        }
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void syncNow() {
        doSync();
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static Runnable getCheckRunnable() {
        return checkRunnable;
    }

    private static byte[] requestConfig() {
        try {
            // The request body is the JSON of a new CrashEntityBuilder, as bytes; any failure is
            // logged and gives null.
            return AppConfig.fetch(
                    InsightCore.getConfig().getConfigUrl(),
                    null,
                    CrashEntityBuilder.create().toString().getBytes()
            );
        } catch (Throwable e) {
            DebugLogger.logException(e);
        }
        return null;
    }

    /**
     * Declared synchronized, so the retry loop and trySync never sync at the same time.
     */
    private static synchronized void doSync() {
        if (retryCount > 0) {
            --retryCount;
        }
        DebugLogger.logInfo(StringDecoder.decode("", ""));
        if (AppProcessUtils.isMainProcess(InsightCore.getContext())) {
            JSONArray configs = null;
            try {
                byte[] configData = requestConfig();
                if (configData != null) {
                    configs = new JSONObject(new String(configData)
                    ).optJSONArray(StringDecoder.decode("", ""));
                }
            } catch (Throwable e) {
                DebugLogger.logError(StringDecoder.decode("", ""), e);
            }
            DebugLogger.logInfo(StringDecoder.decode("", "") + configs);
            if (configs == null) {
                // A failed fetch costs 10 extra tries: from 40 the count goes 39 then 29, 28 then
                // 18, 17 then 7, and finally 6 then -4, after which checkRunnable stops reposting.
                retryCount -= 10;
                return;
            } else {
                RuntimeState.restore(configs, true);
            }
        } else {
            // Other processes take the config from ReportStore and keep the count unchanged when
            // it has not loaded.
            ReportStore.load();
            if (!ReportStore.isLoaded()) {
                return;
            }
        }
        retryCount = 0;
    }

}
