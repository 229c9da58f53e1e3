/*
 * Static facade over the template resource cache. It answers WebView resource requests from local
 * files, exposes the preloader's readiness and current template config, and reads or refreshes
 * stored template records. interceptRequest first looks for a file named in the config meta's
 * params pairs, and falls back to a resource file whose content hash matches the name the config
 * expects. Template records go through TemplateCacheManager. touchEntry stamps the current time on
 * a record and writes it back on a worker thread, serialized by the shared LOCK. Calling prepare
 * early starts the ResourcePreloader singleton, whose constructor schedules the asynchronous cache
 * load.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.adexpress.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo2;
import com.bytedance.sdk.component.adexpress.model.TemplateRecord;
import com.bytedance.sdk.component.adexpress.web.WebResourceTypes;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread2.ThreadPools;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class AdCache {
    /**
     * Monitor that saveEntryAsync holds around each template write; because it is public and
     * static, other code can synchronize on the same object.
     */
    public static Object LOCK = new Object();


    /**
     * Only forces creation of the ResourcePreloader singleton. Its constructor queues the
     * background cache load, so calling this early lets readiness be computed before the first
     * request arrives.
     */
    public static void prepare() {

        ResourcePreloader.getInstance();
    }

    /**
     * Clears TemplateCache2, then deletes the resource directory's parent so that sibling data
     * under it goes too. Only when there is no parent is the directory itself deleted. Any failure
     * is swallowed.
     */
    public static void clearCache() {

        try {
            TemplateCache2.clearCache();
            // getCacheDir returns null if building the path failed, so the null check keeps
            // deletion from running on a bad path.
            File dir = ResourcePreloader.getCacheDir();
            if (dir != null && dir.exists()) {
                File parent = dir.getParentFile();
                if (parent != null) {
                    FileUtils.delete(parent);
                } else {
                    FileUtils.delete(dir);
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Reads the preloader's ready flag, which updateReadyState sets only after the cached files
     * have been checked.
     */
    public static boolean isReady() {

        ResourcePreloader loader = ResourcePreloader.getInstance();

        return loader.isReady();
    }

    /**
     * Passes on TemplateCache's table SQL string; this is the argument type getEntryKeys accepts.
     */
    public static String getCacheKey() {
        return TemplateCache.buildTableSql();
    }

    public static TemplateInfo getConfig() {
        return ResourcePreloader.getInstance().getConfig();
    }

    /**
     * Gives the cached config's URL, or null while no config is cached. getConfig re-reads
     * TemplateCache2 on each of its two calls.
     */
    public static String getConfigVersion() {
        if (getConfig() == null) {
            return null;
        }
        return getConfig().getUrl();
    }

    /**
     * Stores the template under its own id; a null template throws NullPointerException when id is
     * read.
     */
    public static void saveEntry(TemplateInfo2 template) {

        TemplateCacheManager.getInstance().saveTemplateInfo(template, template.id);
    }

    /**
     * A null or empty key returns null without a lookup. Otherwise the found record gets its
     * timestamp set to now and is returned at once, while the write to storage is queued and
     * finishes later.
     */
    public static TemplateRecord touchEntry(String key) {
        if (TextUtils.isEmpty(key)) return null;
        TemplateRecord entry = TemplateCacheManager.getInstance().getTemplate(key);
        if (entry != null) {
            entry.setTimestamp(System.currentTimeMillis());

            saveEntryAsync(entry);
        }

        return entry;

    }
    /**
     * Runs only when the preloader is ready. It takes the first resource whose URL equals the
     * request, locates it at cacheDir/hash(url), and returns that file only if hashing its
     * contents gives the resource's name. A URL match with a failed hash ends the search with
     * null, so a later entry with the same URL is never tried.
     */
    private static File findCachedFile(String url) {
        File outFile = null;
        if (isReady()) {
            List<TemplateInfo.ResourceFile> resources = getConfig().getResources();
            for (TemplateInfo.ResourceFile resource : resources) {
                if (resource.getUrl() != null && resource.getUrl().equals(url)) {
                    final String fileName = FileNameUtils.hash(resource.getUrl());
                    File cacheFile = new File(ResourcePreloader.getCacheDir(), fileName);
                    String cacheFileHash = FileNameUtils.hashFile(cacheFile);
                    if (resource.getName() != null && resource.getName().equals(cacheFileHash)) {
                        outFile = cacheFile;
                    }
                    break;
                }
            }
        }
        return outFile;
    }

    public static TemplateRecord getEntry(String key) {
        TemplateRecord entry = TemplateCacheManager.getInstance().getTemplate(key);
        return entry;
    }

    /**
     * Each params pair maps a relative file name (first) to the URL it serves (second), and the
     * first pair matching the URL decides the result. For example, "js/app.js" maps to
     * cacheDir/js/app.js, while "../x" resolves outside the directory and gives null. Existence is
     * not checked here; a missing file fails later when the stream is opened.
     */
    private static File findPreloadFile(String url) {
        TemplateInfo config = getConfig();
        if (config == null) {
            return null;
        }
        TemplateInfo.TemplateMeta preData = config.getMeta();
        if (preData == null) {
            return null;
        }
        List<Pair<String, String>> pairs = preData.getParams();

        if (pairs != null && pairs.size() > 0) {
            for (Pair<String, String> pair : pairs) {
                if (pair.second != null && ((String) pair.second).equals(url)) {
                    File dir = ResourcePreloader.getCacheDir();
                    File file = new File(dir, (String) pair.first);
                    if (!isWithinDir(dir, file)) {
                        return null;
                    }
                    return file;
                }
            }
        }

        return null;
    }

    /**
     * Compares canonical paths so that ".." segments and links are resolved first. Appending the
     * separator stops a sibling such as "cache2" from passing as inside "cache". A null dir falls
     * back to the working directory, and an IOException counts as outside.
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

    /**
     * Queues the write on the common pool with priority 10; holding LOCK keeps concurrent writes
     * from interleaving.
     */
    private static void saveEntryAsync(final TemplateRecord entry) {
        ThreadPools.executeCommonWithPriority(new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {
                synchronized (LOCK) {
                    TemplateCache.getInstance().saveTemplate(entry);
                }

            }
        }, 10);
    }

    /**
     * Preload files from the meta params take precedence over hashed resource files. The stream is
     * handed to the response open and is not closed here. Null is returned when no file matches or
     * the file cannot be opened, in which case the error is logged.
     */
    public static WebResourceResponse interceptRequest(String url, WebResourceTypes.ApiKey fileType, String type) {
        File file = null;
        file = findPreloadFile(url);
        if (file == null) {
            file = findCachedFile(url);
        }
        if (file != null) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                WebResourceResponse response = new WebResourceResponse(fileType.getMimeType(), StringDecoder.decode("", ""), inputStream);

                return response;
            } catch (Throwable e) {
                Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        return null;
    }

    public static Set<String> getEntryKeys(String tableSql) {
        Set<String> tabNames = TemplateCacheManager.getInstance().getTemplateNames(tableSql);

        return tabNames;
    }

    /**
     * True only when the object holds a non-null value under a fixed key whose string form is
     * non-empty; a null object gives false.
     */
    public static boolean hasContent(JSONObject json) {
        if (json == null) {
            return false;
        }
        Object obj = json.opt(StringDecoder.decode("", ""));
        return  obj != null && !TextUtils.isEmpty(obj.toString());
    }
}
