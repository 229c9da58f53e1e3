/*
 * Caps a cache directory by file count: it is over its limit only when it holds more than maxCount
 * files, and once over, files are deleted until at most keepCount remain; with maxCount 15,
 * keepCount 3 and 16 files, that is 13 deletions when each delete succeeds. An instance built with
 * sortByTime true deletes oldest-modified first on its first trim call only, then uses list order.
 * Sizes are tracked, but neither check here reads them.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.Logger2;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 指定数量与指定阈值的Disk Cache
 */
public class LimitedDiskCache extends DiskCache {

    private int maxCount = 15;
    private int keepCount = 3;
    private volatile boolean sortByTime;

    /**
     * maxCount must be positive or an IllegalArgumentException is thrown; keepCount is not
     * checked, and a value of 0 or below lets a trim delete every file.
     */
    public LimitedDiskCache(final int maxCount, final int keepCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }
        this.maxCount = maxCount;
        this.keepCount = keepCount;
    }

    public LimitedDiskCache(final int maxCount, final int keepCount, final boolean sortByTime) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }
        this.maxCount = maxCount;
        this.keepCount = keepCount;
        this.sortByTime = sortByTime;
    }


    /**
     * Deletes in the order the list gives; a delete that fails leaves the counters unchanged, so
     * the loop moves on to the next file.
     */
    private void trimUnsorted(List<File> files) {
        long totalSize = totalSize(files);
        int totalCount = files.size();

        if (isWithinLimit(totalSize, totalCount)) {
            return;
        }
        for (File file : files) {
            long freedSize = file.length();
            if (file.delete()) {
                totalCount--;
                totalSize -= freedSize;
            }
            if (shouldKeepFile(file, totalSize, totalCount)) {
                break;
            }
        }
    }

    private void trimOldestFirst(List<File> files) {
        try {
            if (files == null || files.size() == 0) {
                return;
            }
            long totalSize = totalSize(files);
            int totalCount = files.size();

            boolean isWithinLimit = isWithinLimit(totalSize, totalCount);

            if (isWithinLimit) {
                Logger2.info(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + isWithinLimit);
                return;
            }
            // Keyed by lastModified so iteration runs oldest first; files sharing a timestamp
            // collapse into one entry, the one put last, and only that one can be deleted in this
            // pass.
            TreeMap<Long, File> sortFileMap = new TreeMap<>();

            for (File file : files) {
                long lastModifier = file.lastModified();
                sortFileMap.put(lastModifier, file);
            }

            for (Map.Entry<Long, File> entry : sortFileMap.entrySet()) {
                if (entry == null) {
                    continue;
                }
                if (isWithinLimit) {
                    break;
                }
                long key = entry.getKey();
                File file = entry.getValue();
                long freedSize = file.length();
                if (file.delete()) {
                    totalCount--;
                    totalSize -= freedSize;
                }
                if (shouldKeepFile(file, totalSize, totalCount)) {
                    break;
                }
            }
        } catch (Throwable e) {
            //catch 避免自导致崩溃
        }
    }

    @Override
    public boolean isWithinLimit(long totalSize, int count) {
        boolean ret;
        if (count <= maxCount) {
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean shouldKeepFile(File file, long totalSize, int totalCount) {
        // Returning true ends the deletion loop, so trimming stops as soon as the remaining count
        // reaches keepCount.
        return totalCount <= keepCount;
    }

    @Override
    public void trimToLimit(List<File> files) {
        // The flag is cleared after the first call whether or not anything was deleted, and being
        // volatile the cleared value is seen by the executor thread on later trims.
        if (sortByTime) {
            trimOldestFirst(files);

            // 仅最旧的先删除
            sortByTime = false;
        } else {
            trimUnsorted(files);
        }
    }
}
