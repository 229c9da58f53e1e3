/*
 * Decides whether the heap has room for a requested amount of memory, and when it does not,
 * schedules a background event report carrying the action name and the requested size. Memory
 * checking can be switched off through AdSdkManager2 settings, and then every request passes.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.cache2.EventReporter;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class MemoryUtils {
    /**
     * Computed once when the class loads, as 5% of the VM's maximum heap; for example, a 256 MB
     * maximum heap gives about 12.8 MB.
     */
    public static final long memoryThreshold = maxMemoryFraction(0.05f);

    public static long maxMemoryFraction(float fraction) {
        double memory = Runtime.getRuntime().maxMemory() * fraction;
        return Double.valueOf(memory).longValue();
    }

    //  返回内存是否充足
    public static boolean checkMemory(long requireMemory, String action) {
        boolean memEnable = AdSdkManager2.getSettings().isMemoryCheckEnabled();
        if (!memEnable) {
            return true;
        }
        long maxMem = Runtime.getRuntime().maxMemory();
        long totalMem = Runtime.getRuntime().totalMemory();
        long freeMem = Runtime.getRuntime().freeMemory();
        // Headroom is the maximum heap minus the used heap (total minus free), so with max 512 MB,
        // total 200 MB and free 50 MB, 362 MB is available and a 100 MB request passes.
        if (maxMem - (totalMem - freeMem) >= requireMemory) {
            return true;
        }
        reportLowMemory(requireMemory, action);
        return false;
    }

    private static void reportLowMemory(long mem, String action) {
        // Posting through ThreadHelper lets checkMemory return false without waiting for the
        // report; failures while building or sending the JSON are only logged.
        ThreadHelper.postDelayed(new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {
                try {
                    JSONObject extraJson = new JSONObject();
                    extraJson.put(StringDecoder.decode("", ""), action);
                    extraJson.put(StringDecoder.decode("", ""), mem);
                    EventReporter.getInstance().sendEventJson(StringDecoder.decode("", ""), extraJson);
                    Logger2.vInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), extraJson);
                } catch (Exception e) {
                    Logger2.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                }
            }
        }, 5);
    }
}
