/*
 * Keeps downloaded ad packages as unpacked directories under the app cache, one directory per key
 * derived from the package URL, and serves their files to a WebView. preloadCachedFiles scans
 * existing directories on a background task, loads each index file into metaCache and then sets
 * ready; until then isCached returns false and interceptRequest returns null. cacheVideo downloads
 * the archive, unzips it, reloads its index and reports timings and errors through CacheReporter,
 * posting the result to the callback on the main thread. interceptRequest maps a resource URL to a
 * file in a package directory and returns it only after its checksum matches the one in metaCache.
 */
package com.bytedance.sdk.openadsdk.core.video.cache;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.applovin.exoplayer2.e.g.s_2;
import com.bytedance.sdk.component.crypto.CipherUtils;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.HttpCallback;
import com.bytedance.sdk.component.download.BaseDownloadTask;
import com.bytedance.sdk.component.download.ResumableDownloader;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.MimeUtils;
import com.bytedance.sdk.component.utils.ResolveRequest;
import com.bytedance.sdk.component.utils.StringCrypto;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.CoreConfig;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.net.ImageLoaderManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class VideoCache {

    /**
     * Filled lazily by getBaseCacheDir; it stays empty if that lookup fails, so the lookup is
     * retried on the next call.
     */
    private String cacheDirPath;
    /**
     * Start, end and unpack timestamps per model, held from the start of cacheVideo until its
     * download completes or fails.
     */
    private Map<AdModel, CacheTiming> timings = Collections.synchronizedMap(new HashMap<AdModel, CacheTiming>());

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile VideoCache instance = null;
    /**
     * Parsed index JSON per package directory name, which is the file key of the package URL;
     * verifyChecksum reads expected checksums from it and isCached requires an entry.
     */
    private Map<String, JSONObject> metaCache = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    /**
     * Set once preloadCachedFiles has finished its scan, even if every read failed, and never
     * reset.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * URLs with a download in flight; a second cacheVideo call for the same URL returns without
     * ever calling its callback.
     */
    private Set<String> pending = Collections.synchronizedSet(new HashSet<String>());

    private VideoCache() {
    }

    /**
     * Subdirectory of the base cache directory that holds one directory per package, created on
     * demand.
     */
    private String getCacheDir2() {
        File cacheDir = new File(getBaseCacheDir(), StringDecoder.decode("", ""));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir.getAbsolutePath();
    }

    public static VideoCache getInstance() {
        if (instance == null) {
            synchronized (VideoCache.class) {
                if (instance == null) {
                    instance = new VideoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Resolves and stores a subdirectory of Context.getCacheDir(); on any failure it logs and
     * returns the current value, which may be null.
     */
    private String getBaseCacheDir() {

        if (TextUtils.isEmpty(cacheDirPath)) {
            try {
                Context context = AdSdkManager2.getContext();
                File cacheDir = context.getCacheDir();
                cacheDir = new File(cacheDir, StringDecoder.decode("", ""));
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                cacheDirPath = cacheDir.getAbsolutePath();
            } catch (Throwable th) {
                Logger2.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + th);
            }
        }
        return cacheDirPath;

    }

    /**
     * True only after preloading is done, the package's index is in metaCache, and its directory
     * still lists the marker entry checked by hasEntries; any exception gives false.
     */
    public boolean isCached(AdModel model) {

        if (!ready.get()) {
            return false;
        }
        if (model == null || model.getPackageInfo() == null || model.getPackageInfo().getUrl() == null) {
            return false;
        }
        try {
            String key = FileNameUtils.toFileKey(model.getPackageInfo().getUrl());
            JSONObject json = metaCache.get(key);
            if (json == null) {
                return false;
            }
            File file = new File(getCacheDir2(), key);

            return hasEntries(file);
        } catch (Throwable th) {

        }
        return false;

    }

    /**
     * Scans each package directory in the background and loads its index into metaCache. A call
     * made while a scan is still running posts another scan, because ready is only set at the end.
     */
    public void preloadCachedFiles() {

        if (ready.get()) {
            return;
        }
        NamedRunnable task = new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {

                try {
                    String path = getCacheDir2();
                    if (!TextUtils.isEmpty(path)) {
                        File cacheRoot = new File(path);
                        if (cacheRoot.exists() && cacheRoot.isDirectory()) {
                            File[] dirs = cacheRoot.listFiles();
                            if (dirs != null) {
                                for (File dir : dirs) {
                                    try {
                                        // An error in one directory is swallowed, so the remaining
                                        // directories still load.
                                        File indexFile = resolveIndexFile(dir);
                                        parseJson(indexFile, true);
                                    } catch (Throwable th) {

                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable th) {

                }
                // Set even when the scan threw, so lookups start working with whatever was loaded.
                ready.set(true);

            }
        };
        ThreadHelper.postTask(task);

    }

    /**
     * Invalid input reports -701 and fails. A URL that is already pending returns with no
     * callback. An existing valid package directory is reported as -702 with a true result.
     * Otherwise the archive is downloaded and then unpacked on a worker thread.
     */
    public void cacheVideo(final AdModel model, final CacheCallback callback) {

        if (model == null || model.getPackageInfo() == null
                || TextUtils.isEmpty(model.getPackageInfo().getUrl())) {
            CacheReporter.reportError(AdSdkManager2.getContext(), model,
                    -701, null);
            postResult(callback, false);
            return;
        }
        final String url = model.getPackageInfo().getUrl();
        if (pending.contains(url)) {
            return;
        }
        // Timing starts before the existence check and is removed again on the already-cached
        // path.
        timings.put(model,
                new CacheTiming().setStartTime(System.currentTimeMillis()));
        CacheReporter.reportPreload(AdSdkManager2.getContext(), model);
        String key = FileNameUtils.toFileKey(url);
        final File slot = new File(getCacheDir2(), key);
        // The -702 case goes through reportError although the callback gets true; touching the
        // directory refreshes its modified time.
        if (hasEntries(slot)) {
            CacheReporter.reportError(AdSdkManager2.getContext(), model,
                    -702, null);
            touchFile(slot);
            timings.remove(model);
            postResult(callback, true);
            return;
        }
        // Removes any directory left without the marker entry before a new download starts.
        try {
            FileUtils.delete(slot);
        } catch (Throwable th) {

        }
        // Marked pending only once a download will actually start; every completion path below
        // removes it again.
        pending.add(url);
        File downloadDir = new File(getBaseCacheDir(),
                s_2.b("", "", android.support.v4.media.session.c_2.c(key)));

        ResumableDownloader dl = ImageLoaderManager.getInstance()
                .getImageLoader().createRawRequest();
        dl.setUrl(url);

        // The archive is written to a file named from the key in the base cache directory, outside
        // the package directory.
        dl.init(downloadDir.getParent(), downloadDir.getName());
        dl.enqueue(new HttpCallback() {
            @Override
            public void onResponse(BaseDownloadTask task, ApiResponse response) {

                // Clearing pending and the timing entry first lets a retry start as soon as this
                // response arrives.
                pending.remove(url);
                final CacheTiming tt = timings.remove(model);
                if (tt != null) {
                    tt.setEndTime(System.currentTimeMillis());
                }
                if (response.isSuccess() && response.getFile() != null && response.getFile().exists()) {
                    Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // Unpack the downloaded archive off the callback thread
                    ThreadHelper.submitTask(new NamedRunnable(StringDecoder.decode("", "")) {
                        @Override
                        public void run() {
                            boolean ret = true;
                            try {
                                if (tt != null) {
                                    tt.setCopyStart(System.currentTimeMillis());
                                }
                                // The archive is unpacked into the package root, not into slot.
                                // The index read below is found only if the archive's entries sit
                                // under a directory named by the key.
                                ResolveRequest.unzip(response.getFile().getAbsolutePath(), getCacheDir2());
                                if (tt != null) {
                                    tt.setCopyEnd(System.currentTimeMillis());
                                }
                                // Both durations fall back to 0 when timings held no entry for
                                // this model.
                                CacheReporter.reportTiming(
                                        AdSdkManager2.getContext(), model,
                                        tt != null ? tt.getDownloadDuration() : 0,
                                        tt != null ? tt.getCopyDuration() : 0);
                                // Marks the directory as recently used and passes it to the cache
                                // manager's trimFileAsync.
                                evictFile(slot);
                                try {
                                    // With sync true, parseJson stores the index under slot's
                                    // name, the same key that isCached and verifyChecksum look up.
                                    File indexFile = resolveIndexFile(slot);
                                    parseJson(indexFile, true);
                                } catch (Throwable ti) {

                                }
                            } catch (Throwable th) {
                                // Only a failure to unzip reports -704 and makes the result false;
                                // errors while parsing the index do not change the result.
                                Logger2.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""), th);
                                CacheReporter.reportError(AdSdkManager2.getContext(), model, -704, th.getMessage());
                                ret = false;
                            }
                            try {
                                // The downloaded archive is deleted whether or not unpacking
                                // succeeded.
                                response.getFile().delete();
                            } catch (Throwable th) {

                            }
                            postResult(callback, ret);

                        }
                    });
                } else {
                    // A zero response code becomes -700, the same code that onFailure reports.
                    int code = response.getCode() != 0 ? response.getCode() : -700;
                    CacheReporter.reportError(AdSdkManager2.getContext(), model,
                            code, null);
                    Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    postResult(callback, false);
                }

            }

            @Override
            public void onFailure(BaseDownloadTask task, java.io.IOException e) {

                // Transport failures always report -700 together with the exception message.
                pending.remove(url);
                timings.remove(model);
                String msg = e.getMessage();
                CacheReporter.reportError(AdSdkManager2.getContext(), model,
                        -700, msg);
                postResult(callback, false);
                Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            }
        });

    }

    private boolean isReadableFile(File file) {
        return file != null && file.exists() && file.isFile() && file.canRead();
    }

    /**
     * Reads the file and decodes it with StringCrypto when its name equals one fixed index name,
     * otherwise with CipherUtils and CoreConfig.getKey(), then parses the result as JSON. With
     * sync true, a non-empty object is cached under the parent directory's name. Returns null on
     * any failure or on empty content.
     */
    private JSONObject parseJson(File file, boolean sync) {

        JSONObject json = null;
        try {
            if (isReadableFile(file)) {
                byte[] bytes = FileUtils.readBytes(file);
                if (bytes != null && bytes.length > 0) {
                    String content = null;
                    if (TextUtils.equals(file.getName(), StringDecoder.decode("", ""))) {
                        content = StringCrypto.decode(new String(bytes));
                    } else {
                        content = CipherUtils.decrypt(new String(bytes), CoreConfig.getKey());
                    }
                    if (!TextUtils.isEmpty(content)) {
                        json = new JSONObject(content);
                        if (sync && json.length() > 0) {
                            metaCache.put(file.getParentFile().getName(), json);
                        }
                    }
                }
            }
        } catch (Throwable th) {

        }
        return json;

    }

    /**
     * Returns null, so the WebView loads the resource normally, unless preloading is done, all
     * three URLs are present, the resource has a known MIME type, its package directory lists the
     * marker entry, and the derived file passes the checksum and path checks.
     */
    public WebResourceResponse interceptRequest(String videoUrl,
                                                String webViewUrl, String resourceUrl) {

        try {
            if (!ready.get()) {
                return null;
            }
            if (TextUtils.isEmpty(videoUrl)
                    || TextUtils.isEmpty(webViewUrl) || TextUtils.isEmpty(resourceUrl)) {
                return null;
            }
            // For resource URLs with a given prefix that contain a separator, keeps only the part
            // before the first separator and drops one trailing character that matches a given
            // suffix; any failure leaves the URL unchanged.
            try {
                if (resourceUrl.startsWith(StringDecoder.decode("", ""))
                        && resourceUrl.contains(StringDecoder.decode("", ""))) {
                    String[] resourceArray = resourceUrl.split(StringDecoder.decode("", ""));
                    resourceUrl = resourceArray[0];
                    if (resourceUrl.endsWith(StringDecoder.decode("", ""))) {
                        resourceUrl = resourceUrl.substring(0, resourceUrl.length() - 1);
                    }
                }
            } catch (Throwable th) {

            }
            String type = MimeUtils.getMimeType(AdSdkManager2.getContext(), resourceUrl);
            if (TextUtils.isEmpty(type)) {
                return null;
            }
            // Uses the same key derivation as cacheVideo, so videoUrl must be the package URL the
            // files were cached under.
            String key = FileNameUtils.toFileKey(videoUrl);
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            File slot = new File(getCacheDir2(), key);

            if (hasEntries(slot)) {
                String urlKey = parseUrlKey(webViewUrl);
                if (TextUtils.isEmpty(urlKey)) {
                    return null;
                }
                // The relative path is what remains of the resource URL after the page's URL key
                // is removed; the same string is looked up in the index JSON.
                String fileKey = resourceUrl.replace(urlKey, "");
                if (TextUtils.isEmpty(fileKey)) {
                    return null;
                }
                File cachedFile = new File(slot, fileKey);
                // Serve only files listed in the index whose checksum matches and that stay inside the package directory
                if (!verifyChecksum(key, fileKey, cachedFile)) {
                    return null;
                }
                // Canonical paths resolve dot-dot segments and links before the prefix comparison.
                if (!cachedFile.getCanonicalPath().startsWith(slot.getCanonicalPath())) {
                    return null;
                }
                // The opened stream is handed to the returned response and is not closed here.
                return new WebResourceResponse(type, StringDecoder.decode("", ""), new FileInputStream(cachedFile));
            }
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""), th);
        }
        return null;

    }

    /**
     * A directory counts as a valid package only if it is non-empty and lists one specific entry
     * name; a plain file or an unlistable directory gives false.
     */
    private boolean hasEntries(File dir) {

        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        String[] names = dir.list();
        if (names == null || names.length <= 0) {
            return false;
        }

        return Arrays.asList(names).contains(StringDecoder.decode("", ""));

    }

    /**
     * The expected checksum comes from the package's index JSON under the file's relative path.
     * The comparison ignores case, so hex digits in either case match.
     */
    private boolean verifyChecksum(String key, String name, File file) {

        if (file == null || !file.exists()) {
            return false;
        }
        JSONObject meta = metaCache.get(key);
        if (meta == null) {
            return false;
        }
        String expected = meta.optString(name);
        if (expected == null) {
            return false;
        }
        String actual = FileNameUtils.computeChecksum(file);
        return expected.equalsIgnoreCase(actual);

    }

    // Reduces the page URL to the prefix that is stripped from resource URLs to get package-relative paths
    private String parseUrlKey(String url) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Only a URL that splits into exactly two segments is cut back, and the second check
        // replaces the whole URL with the first segment. A fixed substring is then removed from
        // the result.
        String[] segments = url.split(StringDecoder.decode("", ""));
        if (segments != null && segments.length == 2) {
            if (segments[0] != null
                    && segments[0].endsWith(StringDecoder.decode("", ""))) {
                url = url.substring(0, segments.length - 1);
            }
            if (segments[0] != null
                    && segments[0].endsWith(StringDecoder.decode("", ""))) {
                url = segments[0];
            }
        }
        return url.replace(StringDecoder.decode("", ""), "");

    }

    /**
     * Called after a fresh unzip; trim errors are ignored, so the download still counts as a
     * success.
     */
    private void evictFile(File dl) {

        touchFile(dl);
        try {
            AdSdkManager2.getInstance().getCacheManager().trimFileAsync(dl);
        } catch (Throwable th) {

        }

    }

    /**
     * Updates the last-modified time so the entry reads as recently used; failures are ignored.
     */
    private void touchFile(File dl) {
        try {
            if (dl.exists() && !dl.setLastModified(System.currentTimeMillis())) {
                dl.renameTo(dl);
                dl.lastModified();
            }
        } catch (Throwable th) {

        }
    }

    /**
     * Delivers every result on the main thread and accepts a null callback.
     */
    private void postResult(final CacheCallback callback, final boolean success) {

        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(success);
                }
            }
        });

    }

    /**
     * Returns the first index name if that file is readable, otherwise the second name without
     * checking it; parseJson then returns null if that file is missing.
     */
    private File resolveIndexFile(File file) {

        File json = new File(file, StringDecoder.decode("", ""));
        if (isReadableFile(json)) {
            return json;
        }
        return new File(file, StringDecoder.decode("", ""));

    }

    public interface CacheCallback {
        void onResult(boolean success);
    }

    /**
     * Holds millisecond timestamps from System.currentTimeMillis, and each duration is a plain
     * difference: a start of 1000 and an end of 3500 give 2500.
     */
    public static class CacheTiming {
        public long startTime;
        public long endTime;
        public long copyStart;
        public long copyEnd;

        /**
         * Private, but the enclosing class can still construct it, as cacheVideo does.
         */
        private CacheTiming() {
        }

        public long getDownloadDuration() {
            return endTime - startTime;
        }

        public CacheTiming setCopyStart(long ts) {
            this.copyStart = ts;
            return this;
        }

        public CacheTiming setCopyEnd(long ts) {
            this.copyEnd = ts;
            return this;
        }

        public long getCopyDuration() {
            return copyEnd - copyStart;
        }

        public CacheTiming setStartTime(long ts) {
            this.startTime = ts;
            return this;
        }

        public CacheTiming setEndTime(long ts) {
            this.endTime = ts;
            return this;
        }

    }

}
