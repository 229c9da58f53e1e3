/*
 * Drives the SdkFacade reporting component. init builds its InitParams and starts it, and shutdown
 * flushes before stopping. submitTask turns an AdRequestInfo into a typed JsonCacheEntry and hands
 * it over, first initializing the facade if it reports that it is not configured. The synchronized
 * methods share the class lock, so the lazy init inside submitTask can't interleave with another
 * init or a shutdown.
 */
package com.bytedance.sdk.openadsdk.report2;

import android.content.Context;

import com.bytedance.sdk.component.cache3.DbConfig;
import com.bytedance.sdk.component.dispatch.InitParams;
import com.bytedance.sdk.component.dispatch.SdkFacade;
import com.bytedance.sdk.component.core.model.json.JsonCacheEntry;
import com.bytedance.sdk.component.core.model.policy.RetryPolicy;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.openadsdk.stats.log.StatsSnapshot;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.ComponentProvider;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.report.AdRequestInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stringtable.StringDecoder;

public class ComponentManager {
    /**
     * Starts the component right after SdkFacade.init, so callers need no separate startComponent
     * call.
     */
    public static synchronized void init(Context context, boolean enableDebug) {
        InitParams params = new InitParams.Builder()
                .setSourceGate(DbConfig.instance)
                .setDefaultPolicy(RetryPolicy.defaultPolicy())
                .setExtendedPolicy(RetryPolicy.extendedPolicy())
                .setUnlimitedPolicy(RetryPolicy.unlimitedPolicy())
                .setDebug(enableDebug)
                .setReportHandler(new EventUploader())
                .setConsentSettings(new SdkEnvironment())
                .build();
        SdkFacade.init(params, context);
        startComponent();
    }

    public static synchronized void startComponent() {
        SdkFacade.start();
    }

    public static synchronized void shutdown() {
        // Flush and shutdown sit in separate try blocks, so a failed flush still lets shutdown
        // run.
        try {
            SdkFacade.flush();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            SdkFacade.shutdown();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static synchronized void submitTask(AdRequestInfo info) {
        JsonCacheEntry entry = new JsonCacheEntry(info.getSlotId(), info);
        byte secondaryType;
        // Secondary type is 1 for whitelisted requests and 2 otherwise; the primary type is always
        // 0.
        if (info.isInWhitelist()) {
            secondaryType = 1;
        } else {
            secondaryType = 2;
        }
        entry.setSecondaryType(secondaryType);
        byte primaryType = 0;
        entry.setPrimaryType(primaryType);
        // The lazy path uses the context from AdSdkManager2 and takes the debug flag from
        // MultiProcessSwitch.isEnabled().
        if (SdkFacade.isNotConfigured()) {
            init(AdSdkManager2.getContext(), MultiProcessSwitch.isEnabled());
        }
        SdkFacade.submitRequest(entry);
    }

    public static synchronized StatsSnapshot getSnapshot() {
        return EventSubmitter.instance;
    }

    public static void submitUrlTracking(List<String> urlList) {
        // A null list is ignored; any other list, empty included, is submitted on a task run
        // through AdEventReporter.runTask.
        if (urlList == null) return;
        AdEventReporter.runTask(new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {
                SdkFacade.submitBatch(ComponentProvider.get(AdSdkManager2.getContext()), urlList, true);
            }
        });
    }

    public static void makeTest(String str) {
        SdkFacade.submit(str);
    }

    public static AtomicInteger loadCount = new AtomicInteger(0);
}
