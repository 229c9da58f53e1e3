/*
 * Holds the memory and disk limits, the enable flags and the disk directory for a cache, and keeps
 * one process-wide CacheConfig in a volatile static field. init either installs the config it is
 * given or builds one through create in a subdirectory of the app cache directory. getInstance
 * returns the last installed config, or null before init runs. create reads that field too, so
 * calling it after init derives limits from the installed config rather than from the device.
 */
package com.bytedance.sdk.component.cache;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.component.cache.CacheConfig;

import strings.StringDecoder;

import java.io.File;

public class FileCache implements CacheConfig, Cloneable {
    private static volatile CacheConfig instance;

    private long maxSize;
    private int memorySize;
    private File directory;

    private boolean memoryEnabled;
    private boolean diskEnabled;

    /**
     * Each flag follows its size, so a zero memory size turns off memory caching and a zero disk
     * size turns off disk caching.
     */
    public FileCache(int memorySize, long diskMaxSize, File diskCacheDirectory) {
        this(memorySize, diskMaxSize, memorySize != 0, diskMaxSize != 0,
                diskCacheDirectory);
    }

    private static long getAvailableBytes() {
        StatFs stats =
                new StatFs(Environment.getDataDirectory().getPath());
        // Casting one operand to long makes the product long arithmetic, so a large volume's byte
        // count does not overflow int.
        return stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

    @Override
    public long getMaxSize() {
        return maxSize;
    }

    public FileCache(int memorySize, long diskMaxSize, boolean memoryEnabled, boolean diskEnabled, File diskCacheDirectory) {
        this.maxSize = diskMaxSize;
        this.memorySize = memorySize;
        this.memoryEnabled = memoryEnabled;
        this.diskEnabled = diskEnabled;
        this.directory = diskCacheDirectory;
    }

    public static void init(Context context, CacheConfig config) {
        if (config != null) {
            instance = config;
            return;
        }
        // With no config given, the limits come from the device and the files go under the app's
        // cache directory.
        File dir = new File(context.getCacheDir(), StringDecoder.decode("", ""));
        instance = create(dir);
    }

    // Limits come from the heap and free storage, or half of the current config when one exists.
    public static CacheConfig create(File file) {
        int memoryBytes = 0;
        long fileSize = 0;
        file.mkdirs();
        if (instance == null) {
            // Example: a 256 MB heap gives 16 MB, under the 30 MB cap, and the floor below then
            // raises it to 25 MB.
            memoryBytes = (int) Math.min(Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16, 30l * 1024 * 1024);
            // Example: 1 GB free gives 64 MB, which the 40 MB cap cuts to 40 MB.
            fileSize = (long) Math.min(getAvailableBytes() / 16, 40l * 1024 * 1024);
        } else {
            memoryBytes = (int) Math.min(instance.getMemorySize() / 2, 30l * 1024 * 1024);
            fileSize = (long) Math.min(instance.getMaxSize() / 2, 40l * 1024 * 1024);
        }
        // The floors of 25 MB memory and 20 MB disk apply after the caps, so results fall between
        // 25 and 30 MB and between 20 and 40 MB.
        return new FileCache(Math.max(memoryBytes, 25 * 1024 * 1024), Math.max(fileSize, 20l * 1024 * 1024), file);
    }

    public static CacheConfig getInstance() {
        return instance;
    }

    @Override
    public int getMemorySize() {
        return memorySize;
    }

    @Override
    public boolean isMemoryEnabled() {
        return memoryEnabled;
    }

    @Override
    public boolean isDiskEnabled() {
        return diskEnabled;
    }

    @Override
    public File getDirectory() {
        return directory;
    }
}
