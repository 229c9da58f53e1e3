/*
 * Static entry points that forward each call to SdkDispatcher.INSTANCE. init must come first,
 * since the dispatcher's other methods return early until SdkManager holds a config and context.
 * The class also owns one listener list, created in a static initializer and handed out by
 * reference.
 */
package com.bytedance.sdk.component.dispatch;

import android.content.Context;

import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.event.dispatch.EventListener;

import java.util.ArrayList;
import java.util.List;

public class SdkFacade {

    /**
     * Assigned once in the static block and never replaced here, so getPendingTasks always returns
     * the same ArrayList. ArrayList has no internal locking, so callers changing it from several
     * threads must coordinate.
     */
    private static volatile List<EventListener> pendingTasks = null;
    static {
        pendingTasks = new ArrayList<>();
    }

    public static void init(InitParams init, Context context) {
        SdkDispatcher.INSTANCE.init(init,context);
        Logger2.debug(StringTable.StringDecoder.decode("", ""));
    }
    /**
     * Checks only the config and the context. A false result does not ensure dispatcher calls
     * proceed, because they also require the cache executor.
     */
    public static boolean isNotConfigured() {
        return SdkManager.getInstance().getConfig() == null
                || SdkManager.getInstance().getContext() == null;
    }
    public static void start() {
        Logger2.debug(StringTable.StringDecoder.decode("", ""));
        SdkDispatcher.INSTANCE.start();
    }
    public static List<EventListener> getPendingTasks() {
        return pendingTasks;
    }
    public static void submit(String event) {
        SdkDispatcher.INSTANCE.submit(event);
    }
    public static void submitBatch(String event, List<String> keys, boolean clearBeforeSend) {
        SdkDispatcher.INSTANCE.submitBatch(event, keys, clearBeforeSend);
    }
    public static void submitRequest(CacheEntry request) {
        SdkDispatcher.INSTANCE.submitRequest(request);
    }
    /**
     * Maps to dispatchPending, which cancels work in SdkManager or pings the provider depending on
     * the enabled state and network.
     */
    public static void flush() {
        SdkDispatcher.INSTANCE.dispatchPending();
    }
    public static void shutdown() {
        SdkDispatcher.INSTANCE.release();
    }
}
