/*
 * A lazily created, process-wide singleton that holds an application context. It gives the cache
 * folder's name and empties that folder, which FileUtils.getDir resolves according to the
 * multi-process switch.
 */
package com.bytedance.sdk.openadsdk.component;

import android.content.Context;

import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;

import java.io.File;

/**
 * The folder where the ad SDK keeps its cached ad files: its name, and clearing it.
 */
public class CacheConfig {

    private static final String DIR_NAME = "ad_cache";
    /**
     * volatile so that the double-checked locking in getInstance shows other threads a fully built
     * instance.
     */
    private static volatile CacheConfig instance;

    private final Context context;

    private CacheConfig(Context context) {
        // Keeps the application context so the singleton does not hold the caller's activity; a
        // null context makes clear() do nothing.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static CacheConfig getInstance(Context context) {
        // Only the first call's context is used; later arguments are ignored once the instance
        // exists.
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig(context);
                }
            }
        }
        return instance;
    }

    public String getDirName() {
        return DIR_NAME;
    }

    /** Deletes every cached ad file, keeping the folder. */
    public void clear() {
        if (context == null) {
            return;
        }
        // listFiles returns null when the path is not a readable directory, hence the check below.
        File[] files = FileUtils.getDir(context, MultiProcessSwitch.isEnabled(), DIR_NAME).listFiles();
        if (files != null) {
            for (File file : files) {
                FileUtils.delete(file);
            }
        }
    }
}
