/*
 * Maps each key straight to a file of the same name in dir, with no index, so both lookups return
 * a path whether or not the file exists. Clearing cancels preloads, drops type 1 records from
 * CacheConfig and then deletes what dir holds. clearAsync hands the clear to
 * HttpUtils.runOnMainThread.
 */
package com.bykv.vk.openvk.component.video.cache.file;

import android.content.Context;

import com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig;
import com.bykv.vk.openvk.component.video.proxy.VideoPreloader;
import com.bykv.vk.openvk.component.video.cache.db.CacheConfig;
import com.bykv.vk.openvk.component.video.net.http.HttpUtils;
import com.bytedance.sdk.component.thread2.NamedRunnable;

import java.io.File;

public class FileDirCache extends BaseFileCache {
    public File dir;

    @Override
    public File getFile(String key) {
        return this.fileFor(key);
    }

    @Override
    public File getCachedFile(String key) {
        return this.fileFor(key);
    }

    public File fileFor(String key) {
        return new File(this.dir, key);
    }

    public void clear() {
        // 取消所有预加载任务
        VideoPreloader.getInstance().cancelAll();
        
        // 清空缓存管理器
        Context context = VideoCacheConfig.getAppContext();
        if (context != null) {
            CacheConfig config = CacheConfig.getInstance(context);
            config.clearType(1);
        }

        // 清空文件
        File[] files = this.dir.listFiles();
        // listFiles gives null when dir cannot be listed, and then nothing is deleted; File.delete
        // does not remove a non-empty subdirectory.
        if (files != null) {
            for (File file : files) {
                try {
                    file.delete();
                } catch (Throwable ignored) {
                }
            }
        }

    }

    public void clearAsync() {
        HttpUtils.runOnMainThread(new NamedRunnable(ic.a_2.a("", "")) {
            @Override
            public void run() {
                FileDirCache.this.clear();
            }
        });
    }
}
