/*
 * Singleton that keeps a local copy of the template resources named by the settings' template
 * config and decides whether that copy is usable. Construction and restart queue a background task
 * that loads TemplateCache2, clears the initialized flag, computes readiness and calls refresh,
 * which runs preload. preload checks whether the target config is newer than the cached one. It
 * tries a zip download first, then falls back to downloading changed files one by one. Only after
 * the files verify does it commit the new config to TemplateCache2 and delete obsolete files.
 * Atomic flags coordinate overlapping calls, and lastUpdateTime gates a follow-up refresh.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.applovin.exoplayer2.e.g.s_2;
import com.bytedance.sdk.component.adexpress.core.manager.AdExpressManager;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.web.WebViewPool;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.download.ResumableDownloader;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread2.ThreadPools;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import stringtable.StringDecoder;

/**
 * 管理模板下载、更新、清理
 */
public class ResourcePreloader {
    private static volatile ResourcePreloader instance;
    /**
     * Starts true, so preload returns at once until the init task has loaded the cache and set
     * this false.
     */
    private AtomicBoolean initialized = new AtomicBoolean(true);
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Counts preload(true) calls that arrived while a run was loading; cleanupIfStale reads and
     * resets it.
     */
    private AtomicInteger pendingRequests = new AtomicInteger(0);


    /**
     * Written by updateReadyState and cancel, and read by isReady, which AdCache uses to gate
     * hashed-file lookups.
     */
    private boolean ready = false;
    private AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Static and lazily filled by getCacheDir, so every caller shares one directory.
     */
    private static File cacheDir;

    /**
     * Milliseconds of the last finished or already-up-to-date preload; cleanupIfStale measures
     * staleness from it.
     */
    private AtomicLong lastUpdateTime = new AtomicLong();


    private ResourcePreloader() {

        scheduleInit();
    }

    /**
     * Builds rootDir followed by two fixed path segments and creates them. If that throws, the
     * field stays null and the next call tries again, so callers must handle a null result.
     */
    public static File getCacheDir() {
        if (cacheDir == null) {
            try {
                File dir = ResourceFileHelper.getRootDir();
                File dir2 = new File(dir, StringDecoder.decode("", ""));
                File trueDir = new File(dir2, StringDecoder.decode("", ""));
                trueDir.mkdirs();
                cacheDir = trueDir;
            } catch (Throwable e) {
                Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        return cacheDir;
    }

    /**
     * A cached config counts as ready if every meta params file exists inside the cache dir, or
     * failing that if every resource file's content hash matches its name. allPairFilesExist gives
     * true for a meta with no params, so such a config is ready without checking resources. When
     * neither check holds, the cached config is cleared and ready becomes false. With no valid
     * cached config, the method returns early and leaves ready as it was.
     */
    private void updateReadyState() {

        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        TemplateInfo cachedTemplate = TemplateCache2.getCachedInfo();
        if (cachedTemplate == null || !cachedTemplate.isValid()) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        boolean isReady = true;

        if (!allPairFilesExist(cachedTemplate.getMeta())) {
            if (!allFilesValid(cachedTemplate.getResources())) {
                isReady = false;
            }
        }
        if(!isReady){
            TemplateCache2.clearCache();
        }

        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isReady);
        
        this.ready = isReady;
    }

    /**
     * Drains pendingRequests. If any calls were deferred and more than 10 minutes (600000 ms) have
     * passed since lastUpdateTime, it runs another refresh. When preload calls this right after
     * stamping lastUpdateTime, delta is near zero, so the count is reset without a refresh.
     */
    private void cleanupIfStale() {
        int requests = pendingRequests.getAndSet(0);
        if (requests > 0) {
            long current = System.currentTimeMillis();

            long delta = current - lastUpdateTime.get();
            if (delta > 10 * 60 * 1000) {
                refresh();
            }
        }
    }

    public boolean isReady() {
        return ready;

    }

    /**
     * Drops readiness and clears loading so that a new preload may start. Nothing here interrupts
     * a download already in progress.
     */
    public void cancel() {

        this.cancelled.set(true);
        this.ready = false;
        this.loading.set(false);
    }

    /**
     * Double-checked creation; because the field is volatile, other threads see a fully
     * constructed instance.
     */
    public static ResourcePreloader getInstance() {
        if (instance == null) {
            synchronized (ResourcePreloader.class) {

                if (instance == null) {
                    instance = new ResourcePreloader();
                }
            }
        }
        return instance;
    }

    /**
     * 删除文件，异常忽略
     */
    private void deleteFiles(List<TemplateInfo.ResourceFile> resources) {
        if (resources == null || resources.isEmpty()) return;
        for (TemplateInfo.ResourceFile resource : resources) {
            final String fileName = FileNameUtils.hash(resource.getUrl());
            File cacheFile = new File(getCacheDir(), fileName);
            File tmpFile = new File(s_2.b("", "", new StringBuilder().append(cacheFile)));
            if (cacheFile.exists()) {
                try {
                    cacheFile.delete();
                } catch (Throwable t) {
                }
            }
            if (tmpFile.exists()) {
                try {
                    tmpFile.delete();
                } catch (Throwable t) {

                }
            }
        }
    }

    /**
     * Queues a fresh init task, which reloads TemplateCache2 and runs readiness and refresh again.
     */
    public void restart() {

        //重新调用初始化方法
        scheduleInit();
    }

    /**
     * 删除文件，异常忽略
     */
    private void removeFiles(List<TemplateInfo.ResourceFile> resources) {
        if (resources == null || resources.isEmpty()) return;
        for (TemplateInfo.ResourceFile resource : resources) {
            final String fileName = FileNameUtils.hash(resource.getUrl());
            File cacheFile = new File(getCacheDir(), fileName);
            File tmpFile = new File(s_2.b("", "", new StringBuilder().append(cacheFile)));
            if (cacheFile.exists()) {
                try {
                    cacheFile.delete();
                } catch (Throwable t) {
                }
            }
            if (tmpFile.exists()) {
                try {
                    tmpFile.delete();
                } catch (Throwable t) {

                }
            }
        }
    }

    /**
     * A null or empty list gives false. For each entry, with URL u and name h, the file
     * cacheDir/hash(u) must exist as a regular file whose content hash equals h. The check stops
     * at the first mismatch.
     */
    private boolean allFilesValid(List<TemplateInfo.ResourceFile> resources) {
        if (resources == null || resources.size() <= 0) return false;
        boolean success = true;

        for (TemplateInfo.ResourceFile resourceResponse : resources) {

            final String fileName = FileNameUtils.hash(resourceResponse.getUrl());
            File cacheFile = new File(getCacheDir(), fileName);
            String cacheFileHash = FileNameUtils.hashFile(cacheFile);
            if (!cacheFile.exists() || !cacheFile.isFile() || resourceResponse.getName() == null || !resourceResponse.getName().equals(cacheFileHash)) {
                success = false;
                break;
            }
        }
        return success;
    }

    /**
     * A null meta gives false, and null or empty params give true. Otherwise every pair.first must
     * resolve inside the cache dir and name an existing regular file.
     */
    private boolean allPairFilesExist(TemplateInfo.TemplateMeta metaInfo) {
        if (metaInfo == null) return false;
        List<Pair<String, String>> files = metaInfo.getParams();
        boolean success = true;

        if (files != null && files.size() > 0) {
            for (Pair<String, String> pair : files) {
                File cacheFile = new File(getCacheDir(), pair.first);
                if (!isWithinDir(getCacheDir(), cacheFile) || !cacheFile.exists() || !cacheFile.isFile()) {
                    success = false;
                    break;
                }
            }
        }
        return success;
    }

    /**
     * Canonical-path prefix check with a trailing separator. It returns false for paths that
     * escape the directory and when an IOException occurs.
     */
    private static boolean isWithinDir(File dir, File file) {
        try {
            String base = (dir == null ? new File("") : dir).getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public void setCancelled(boolean enabled) {
        cancelled.set(enabled);
    }

    /**
     * Early exits: the cache is not yet initialized; a run is already loading (a true argument is
     * counted for later); the target config is invalid (code 109 is reported); or the target is
     * not newer than the cache (only the time is stamped). Otherwise the WebView pool is cleared
     * on the settings handler's thread. Then either the zip or the per-file download runs,
     * followed by verification, commit and a readiness recompute.
     */
    public void preload(boolean cancelled) {
        if (initialized.get()) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        try {
            if (loading.get()) {
                if (cancelled) {
                    pendingRequests.getAndIncrement();
                }
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cancelled);
                return;
            }
            // Every return path below, including the catch, sets this back to false, so later
            // calls are not blocked after a run ends.
            loading.set(true);
            TemplateInfo targetTemplate = AdExpressManager.getInstance().getSettings().getTemplateConfig();
            TemplateInfo recentTemplate = TemplateCache2.getCachedInfo();
            if (targetTemplate == null || !targetTemplate.isValid()) {
                loading.set(false);
                reportCode(109);
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return;
            } else {
                // True means the target config should replace the cached one.
                boolean isLatest = TemplateCache2.isNewerVersion(targetTemplate.getVersion());
                if (!isLatest) {
                    loading.set(false);
                    lastUpdateTime.set(System.currentTimeMillis());
                    Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }

                if (isLatest) {
                    if (AdExpressManager.getInstance().getSettings() != null) {

                        AdExpressManager.getInstance().getSettings().getHandler().post(new Runnable() {
                            @Override
                            public void run() {

                                //销毁 webview
                                WebViewPool.getInstance().clear();
                            }
                        });
                    }
                }
                List<TemplateInfo.ResourceFile> cleanList = null;
                boolean allDownSuc = false;
                // Success here means the archive was downloaded and unzipped into the cache dir;
                // cleanList stays null, so no old files are removed.
                if (targetTemplate.getMeta() != null && !TextUtils.isEmpty(targetTemplate.getMeta().getZipUrl())) {
                    allDownSuc = downloadResource(targetTemplate.getMeta().getZipUrl());
                }
                // Per-file fallback. A null list means some download failed, while an empty list
                // still counts as success.
                if (!allDownSuc) {
                    cleanList = diffResources(targetTemplate, recentTemplate);
                    allDownSuc = cleanList != null;
                }

                // The config is committed only if the target verifies by either check. If not, the
                // old cached config stays in place and updateReadyState judges that instead.
                if (allDownSuc && (allFilesValid(targetTemplate.getResources()) || allPairFilesExist(targetTemplate.getMeta()))) {
                    TemplateCache2.updateCache(targetTemplate);
                    TemplateCache2.saveCache();

                    removeFiles(cleanList);
                }
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + targetTemplate.getVersion());
                // Readiness is recomputed before loading is cleared, so a new run cannot start
                // until the state reflects this run.
                updateReadyState();
                loading.set(false);
                lastUpdateTime.set(System.currentTimeMillis());
                cleanupIfStale();
            }
        } catch (Throwable e) {
            loading.set(false);
            Logger2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }


    }

    /**
     * 模板差异更新
     *
     * @param target 网络模板文件
     * @param recent 本地缓存模板文件
     */
    private List<TemplateInfo.ResourceFile> diffResources(TemplateInfo target, TemplateInfo recent) {
        List<TemplateInfo.ResourceFile> cleanList = new ArrayList<>();
        List<TemplateInfo.ResourceFile> updateList = new ArrayList<>();
        List<TemplateInfo.ResourceFile> errorList = new ArrayList<>();
        if (recent == null || recent.getResources().isEmpty()) {
            updateList.addAll(target.getResources());
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            if (target.getResources().isEmpty()) {
                cleanList.addAll(recent.getResources());
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else {
                for (TemplateInfo.ResourceFile ironResourceResponse : target.getResources()) {

                    if (!recent.getResources().contains(ironResourceResponse)) {
                        updateList.add(ironResourceResponse);
                    } else {
                        TemplateInfo.ResourceFile ironResource = TemplateCache2.findResourceByName(ironResourceResponse.getUrl());
                        if (ironResource != null) {
                            if (ironResourceResponse.getName() != null && !ironResourceResponse.getName().equals(ironResource.getName())) {
                                updateList.add(ironResourceResponse);
                            }
                        }
                    }
                }
                for (TemplateInfo.ResourceFile ironResourceResponse : recent.getResources()) {
                    if (!target.getResources().contains(ironResourceResponse)) {
                        cleanList.add(ironResourceResponse);
                    }
                }
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
        // Each update deletes the old file and its derived path, then downloads synchronously to
        // cacheDir/hash(url). errorList collects every attempted entry, so one failure also
        // deletes files already downloaded in this run. For example, with updates A, B, C and B
        // failing, the files of A and B are deleted, C is never tried, and null is returned.
        for (TemplateInfo.ResourceFile ironResourceResponse : updateList) {
            String url = ironResourceResponse.getUrl();
            final String fileName = FileNameUtils.hash(url);
            File cacheFile = new File(getCacheDir(), fileName);
            File tmpFile = new File(s_2.b("", "", new StringBuilder().append(cacheFile)));
            if (cacheFile.exists()) {
                try {
                    cacheFile.delete();
                } catch (Throwable t) {
                }
            }
            if (tmpFile.exists()) {
                try {
                    tmpFile.delete();
                } catch (Throwable t) {

                }
            }
            ResumableDownloader downloader = AdExpressManager.getInstance().getSettings().createDownloader();
            downloader.setUrl(url);
            downloader.init(getCacheDir().getAbsolutePath(), fileName);
            ApiResponse response = downloader.execute();
            errorList.add(ironResourceResponse);
            if (response == null || !response.isSuccess() || response.getFile() == null || !response.getFile().exists()) {
                loading.set(false);
                deleteFiles(errorList);
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return null;
            } else {
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
        return cleanList;
    }

    /**
     * The argument is the zip URL. The archive is saved in the cache dir under a name derived from
     * the URL's hash, unzipped into the cache dir, and then deleted. True comes back only after
     * the unzip succeeds; a failed download or an unzip exception gives false.
     */
    private boolean downloadResource(String fileHash) {
        boolean succes = true;
        final String fileName = FileNameUtils.hash(fileHash);
        File cacheFile = new File(getCacheDir().getAbsoluteFile(), s_2.b("", "", android.support.v4.media.session.c_2.c(fileName)));
        ResumableDownloader downloader = AdExpressManager.getInstance().getSettings().createDownloader();
        downloader.setUrl(fileHash);
        downloader.init(cacheFile.getParent(), cacheFile.getName());
        ApiResponse response = downloader.execute();
        if (response != null && response.isSuccess() && response.getFile() != null && response.getFile().exists()) {
            File zipFile = response.getFile();

            try {
                com.bytedance.sdk.component.utils.ResolveRequest.unzip(zipFile.getAbsolutePath(), cacheFile.getParent());
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                return succes;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * When no reporter is set, the code is not reported.
     */
    private void reportCode(int code) {
        if (AdExpressManager.getInstance().getReporter() != null) {
            AdExpressManager.getInstance().getReporter().report(code);
        }
    }

    /**
     * Reads TemplateCache2 on each call, so it is null before the cache loads and after it is
     * cleared.
     */
    public TemplateInfo getConfig() {
        return TemplateCache2.getCachedInfo();
    }

    /**
     * The order matters. loadCache runs before initialized is cleared, so preload sees the cached
     * config. Readiness is computed before refresh, so files already present can be served while
     * downloads run synchronously on this same worker thread. onCacheReady is posted to the
     * handler only when settings exist and the network is connected.
     */
    private void scheduleInit() {
        ThreadPools.executeCommon(new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {

                TemplateCache2.loadCache();

                initialized.set(false);
                updateReadyState();
                refresh();
                if (AdExpressManager.getInstance().getSettings() != null) {
                    if (NetworkUtils.isConnected(AdExpressManager.getInstance().getSettings().getContext())) {
                        AdExpressManager.getInstance().getSettings().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (AdExpressManager.getInstance().getSettings() != null) {
                                    AdExpressManager.getInstance().getSettings().onCacheReady();
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Passes false, so a call arriving while a run is loading is not counted in pendingRequests.
     */
    public void refresh() {
        preload(false);
    }
}
