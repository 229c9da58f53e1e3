/*
 * Base for bounded file caches: trimFileAsync queues work on a private single-thread executor, so
 * trims run one at a time in submission order off the caller's thread. Each trim calls
 * ConsentType.touchFile on the given file, lists every file in its parent directory and hands that
 * list to the subclass's trimToLimit, which decides what to delete using isWithinLimit and
 * shouldKeepFile.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.ConsentType;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DiskCache {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void trimFileNow(DiskCache diskCache, File file) throws IOException {
        diskCache.trimFile(file);
    }

    /**
     * A failure from touchFile is logged and swallowed so the directory is still listed and
     * trimmed.
     */
    private void trimFile(File file) throws IOException {
        try {
            ConsentType.touchFile(file);
        } catch (Throwable th) {Logger2.error(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), th);}

        // 重新获取一下缓存文件列表
        List<File> files = ConsentType.listFiles(file.getParentFile());
        trimToLimit(files);
    }

    public void trimFileAsync(File file) throws IOException {
        executor.submit(new TrimFileRunnable(file));
    }

    /**
     * Sums File.length over the list; files that no longer exist count as 0 and an empty list
     * gives 0.
     */
    public  long totalSize(List<File> files) {
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        return size;
    }

    public abstract void trimToLimit(List<File> files);

    public abstract boolean isWithinLimit(long size, int count);

    public abstract boolean shouldKeepFile(File file, long fileSize, int fileCount);

    public class TrimFileRunnable implements Callable<Void> {

        private final File file;

        private TrimFileRunnable(File file) {
            this.file = file;
        }

        @Override
        public Void call() throws Exception {
            trimFileNow(DiskCache.this, file);
            return null;
        }
    }
}
