/*
 * Derives a concurrency limit from current Java heap headroom, capped by a caller-supplied base
 * value. It also offers checks that read AppConfig from the SdkManager singleton and report
 * whether single fields are set. computeLimit delegates to memoryBasedLimit and logs the result;
 * the has* checks are independent of it and share no state.
 */
package com.bytedance.sdk.component.dispatch2;

import android.content.Context;
import android.text.TextUtils;

import codec.StringDecoder;
import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.cache2.AppConfig;
import com.bytedance.sdk.component.core.log.Logger2;

/**
 * 资源限制器
 * 计算任务执行限制
 */
public class ResourceGate {

    /**
     * 计算并发限制
     *
     * @param baseLimit 基础限制值
     * @param context 上下文
     * @return 计算后的限制值
     */
    public static long computeLimit(int baseLimit, Context context) {
        long dynamicLimit = memoryBasedLimit(baseLimit, context);
        Logger2.debug(StringDecoder.decode("", "") + dynamicLimit);
        return dynamicLimit;
    }

    /**
     * 基于内存的限制计算
     *
     * @param baseLimit 基础限制值
     * @return 基于内存的限制值
     */
    private static long memoryBasedLimit(int baseLimit, Context context) {
        // The context is not read beyond this check; a null context skips the heap probe and
        // returns baseLimit unchanged.
        if (context == null) {
            return baseLimit;
        }

        Runtime rt = Runtime.getRuntime();
        // All heap figures are whole megabytes by integer division, so anything under 1 MB rounds
        // down to 0.
        long availableHeapMB = rt.freeMemory() / (1024 * 1024);
        long allocatedHeapMB = rt.totalMemory() / (1024 * 1024);
        long maxHeapMB = rt.maxMemory() / (1024 * 1024);
        // How much more the heap may still grow before reaching its maximum; when positive it
        // counts as available memory too.
        long extraHeapMB = maxHeapMB - allocatedHeapMB;

        long actualAvailableMB ;
        if (extraHeapMB > 0) {
            // Half of free plus growable heap, less a 10 MB reserve; e.g. free 20, total 100, max
            // 200 gives extra 100 and (20+100-10)/2 = 55.
            actualAvailableMB = (availableHeapMB + extraHeapMB - 10) / 2;
        } else {
            // The heap cannot grow here, so only free memory counts: 2 MB or less forces a single
            // slot, up to 10 MB allows at most 10.
            if (availableHeapMB <=2){
                return 1;
            }else if (availableHeapMB <=10L){
                return Math.min(baseLimit,10);
            }
            // Division happens before the multiply, so odd values round down: 31 MB free gives
            // 31/2*10 = 150, then capped by baseLimit.
            return Math.min(availableHeapMB / 2 * 10, baseLimit);
        }

        // Same thresholds as the no-growth branch, applied to the combined estimate.
        if (actualAvailableMB <=2L){
            return 1;
        }else if (actualAvailableMB <=10L){
            return Math.min(baseLimit,10);
        }
        // Ten slots per estimated MB; continuing the example, 55 MB gives 550, so a baseLimit of
        // 64 yields 64.
        return Math.min(actualAvailableMB * 10, baseLimit);
    }

    /**
     * 是否存在appKey
     */
    public static boolean hasAppKey(){
        // Each has* check reads the config afresh and returns false when no config is set or the
        // field is null or empty, as TextUtils.isEmpty defines it.
        final AppConfig appConfig = SdkManager.getInstance().getAppConfig();
        return appConfig != null && !TextUtils.isEmpty(appConfig.getAppKey());
    }


    public static boolean hasAppId(){
        final AppConfig appConfig = SdkManager.getInstance().getAppConfig();
        return appConfig != null && !TextUtils.isEmpty(appConfig.getAppId());
    }

    public static boolean hasAppName(){
        final AppConfig appConfig = SdkManager.getInstance().getAppConfig();
        return appConfig != null && !TextUtils.isEmpty(appConfig.getAppName());
    }

    public static boolean hasDeviceId(){
        final AppConfig appConfig = SdkManager.getInstance().getAppConfig();
        return appConfig != null && !TextUtils.isEmpty(appConfig.getDeviceId());
    }

    public static boolean hasChannel(){
        final AppConfig appConfig = SdkManager.getInstance().getAppConfig();
        return appConfig != null && !TextUtils.isEmpty(appConfig.getChannel());
    }

    public static boolean hasSecret(){
        final AppConfig appConfig = SdkManager.getInstance().getAppConfig();
        return appConfig != null && !TextUtils.isEmpty(appConfig.getSecret());
    }


}
