/*
 * Downloads an ad's remote resources into the on-device cache and rewrites references to them so
 * they point at the local files; it serves as the base for concrete caching tasks. It holds two
 * cache back ends, and whenever fileCacheManager is non-null each public caching method hands off
 * to its secondary twin; otherwise cacheManager does the work. Every download reports into one
 * shared RequestStats object, which trackAd later sends with a postback. The boolean delimiters
 * acts as a cancel flag read by isCancelled. It is set when a required HTML resource fails, or
 * when a mediation failure for the same ad unit arrives after run has registered this task. Both
 * notify methods clear the load listener after calling it, so a later notification finds null and
 * does nothing.
 */
package com.applovin.impl.sdk.tasks;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.mediation.h_2;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.CacheManager;
import com.applovin.impl.sdk.FileCacheManager;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.AdInfo;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.events.AdEventTracker;
import com.applovin.impl.sdk.events.RequestStats;
import com.applovin.impl.sdk.network.HttpClient;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Is also the callback type that the mediation failure notifier calls through a(), once run has
 * registered it.
 */
public abstract class AdResourceCacher extends SdkTask
    implements h_2.a_2
{

    /**
     * The ad whose media and HTML resources are cached; the constructor rejects null, so later
     * code dereferences it without checks.
     */
    public final AdInfo ad;
    /**
     * Set to null after the first success or failure notification, so any further notification
     * call becomes a no-op.
     */
    private AppLovinAdLoadListener adLoadListener;
    /**
     * Obtained from getFileCacheManager; it does the caching only when fileCacheManager is null.
     */
    private final FileCacheManager cacheManager;
    /**
     * Obtained from getCacheManager; when non-null it takes precedence and every caching entry
     * point routes to its secondary variant.
     */
    private final CacheManager fileCacheManager;
    /**
     * Characters at which a resource URL embedded in HTML ends; built once in the constructor, so
     * later changes to the setting do not affect this task.
     */
    private final Collection<Character> delimiterChars;
    /**
     * Collects sizes, counts, errors and the done mark for all downloads of this task; trackAd and
     * the failure report in cacheUrlReporting read it.
     */
    private final RequestStats stats;
    /**
     * Returned by isCancelled; nothing in this class resets it to false once it is set.
     */
    private boolean delimiters;

    /**
     * Lets the Runnable posted by notifyAdReceived read the listener on the UI thread.
     */
    public static AppLovinAdLoadListener getAdLoadListener(AdResourceCacher cacher)
    {
        return cacher.adLoadListener;
    }

    /**
     * Returns the value it stored; notifyAdReceived passes null to clear the listener after
     * delivering success.
     */
    public static AppLovinAdLoadListener setAdLoadListener(AdResourceCacher cacher, AppLovinAdLoadListener listener)
    {
        cacher.adLoadListener = listener;
        return listener;
    }

    /**
     * Throws IllegalArgumentException for a null ad; the back-end references and the delimiter set
     * are captured here once for the whole task.
     */
    public AdResourceCacher(String name, AdInfo adInfo, SdkInstance sdkInstance, AppLovinAdLoadListener listener)
    {
        super(name, sdkInstance);
        if (adInfo == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }
        ad = adInfo;
        adLoadListener = listener;
        cacheManager = sdkInstance.getFileCacheManager();
        fileCacheManager = sdkInstance.getCacheManager();
        delimiterChars = createDelimiters();
        stats = new RequestStats();
    }

    // Characters that end a resource URL inside the HTML; the double quote is always included.
    private Collection<Character> createDelimiters()
    {
        HashSet<Character> set = new HashSet<>();
        // Each character of the setting string becomes its own delimiter; for example, a setting
        // of "'<>" yields the set {', <, >, "}.
        char[] chars = sdk.getSetting(SettingKey.HTML_RESOURCE_DELIMITERS).toCharArray();
        for (char ch : chars)
        {
            set.add(ch);
        }
        // Added after the setting is read, so a URL inside a double-quoted attribute still
        // terminates even if the setting lists nothing.
        set.add('"');
        return set;
    }

    /**
     * Uses the ad's own resource prefixes with encoding turned on, and goes through
     * cacheUrlSafely, so a failure yields null without notifying the listener.
     */
    private Uri cacheAdUrl(String url)
    {
        return cacheUrlSafely(url, ad.getResourcePrefixes(), true);
    }

    /**
     * Maps a prefix plus path found in HTML to a local file URI. It reuses a file already on disk,
     * or else downloads prefix+path into it. It returns null when no cache file can be obtained or
     * the download fails.
     */
    private Uri cacheFileWithPrimary(String prefix, String path)
    {
        if (fileCacheManager != null)
        {
            return cacheFileWithSecondary(prefix, path);
        }
        // The path is rewritten by a string replace before it becomes a file name; then the ad's
        // cache prefix, when valid, is put in front.
        String fileName = path.replace(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
        String filePrefix = ad.getCacheFilePrefix();
        // For example, cache prefix "ad_" and file name "img.png" give "ad_img.png"; an invalid
        // prefix leaves the name alone.
        String cacheName = StringUtils.isValidString(filePrefix) ? android.support.v4.media.session.StringConcat.concat(filePrefix, fileName) : fileName;
        File file = cacheManager.getCachedFile(cacheName, SdkInstance.getAppContext());
        if (file == null)
        {
            return null;
        }
        // A file that already exists is reused with no network access; its length is still
        // recorded in stats through addDuration.
        if (file.exists())
        {
            stats.addDuration(file.length());
            return Uri.parse(new StringBuilder().append(StringTable.StringDecoder.decode("", "")).append(file.getAbsolutePath()).toString());
        }
        String url = android.support.v4.media.session.StringConcat.concat(prefix, path);
        // The single prefix is passed as a one-element list, so the download is judged against
        // only the prefix that matched in the HTML.
        List<String> prefixes = Arrays.asList(new String[] {
            prefix
        });
        // A failed download returns null, and cacheHtmlResources then counts it and may cancel the
        // task.
        if (!cacheManager.downloadToFile(file, url, prefixes, stats))
        {
            return null;
        }
        return Uri.parse(new StringBuilder().append(StringTable.StringDecoder.decode("", "")).append(file.getAbsolutePath()).toString());
    }

    /**
     * Repeats the steps of cacheFileWithPrimary against fileCacheManager; it is reached only when
     * that back end is non-null.
     */
    private Uri cacheFileWithSecondary(String prefix, String path)
    {
        String fileName = path.replace(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
        String filePrefix = ad.getCacheFilePrefix();
        String cacheName = StringUtils.isValidString(filePrefix) ? android.support.v4.media.session.StringConcat.concat(filePrefix, fileName) : fileName;
        File file = fileCacheManager.getCachedFile(cacheName, SdkInstance.getAppContext());
        if (file == null)
        {
            return null;
        }
        if (file.exists())
        {
            stats.addDuration(file.length());
            return Uri.parse(StringTable.StringDecoder.decode("", "") + file.getAbsolutePath());
        }
        String url = android.support.v4.media.session.StringConcat.concat(prefix, path);
        List<String> prefixes = Arrays.asList(new String[] {
            prefix
        });
        if (!fileCacheManager.downloadToFile(file, url, prefixes, stats))
        {
            return null;
        }
        return Uri.parse(StringTable.StringDecoder.decode("", "") + file.getAbsolutePath());
    }

    /**
     * A null URI or an empty URI string is logged under label and yields null, so cacheAdAssets
     * keeps the original URI; anything else is cached through cacheAdUrl.
     */
    private Uri cacheUri(Uri uri, String label)
    {
        if (uri != null)
        {
            String url = uri.toString();
            if (StringUtils.isValidString(url))
            {
                if (Logger2.isEnabled())
                {
                    logger.debug(tag, StringTable.StringDecoder.decode("", "") + label + StringTable.StringDecoder.decode("", ""));
                }
                return cacheAdUrl(url);
            }
            if (Logger2.isEnabled())
            {
                logger.debug(tag, StringTable.StringDecoder.decode("", "") + label + StringTable.StringDecoder.decode("", ""));
            }
            return null;
        }
        if (Logger2.isEnabled())
        {
            logger.debug(tag, StringTable.StringDecoder.decode("", "") + label + StringTable.StringDecoder.decode("", ""));
        }
        return null;
    }

    /**
     * Scans the HTML once per prefix and replaces each prefix+path URL with the URI of its cached
     * file, so the ad renders from local storage. Any early exit returns the untouched input,
     * discarding replacements already made.
     */
    public String cacheHtmlResources(String html, List<String> prefixes, AdInfo adInfo)
    {
        // Null or empty HTML is returned unchanged, before the setting is even read.
        if (!StringUtils.isValidString(html))
        {
            return html;
        }
        // When HTML caching is turned off by setting, the input comes back unchanged.
        if (!sdk.getSetting(SettingKey.CACHE_HTML_RESOURCES).booleanValue())
        {
            if (Logger2.isEnabled())
            {
                logger.debug(tag, StringTable.StringDecoder.decode("", ""));
            }
            return html;
        }
        StringBuilder builder = new StringBuilder(html);
        boolean cancelIfShown = adInfo.shouldCancelHtmlCachingIfShown();
        boolean skipSourceUrl = adInfo.skipCachingSourceUrl();
        List<String> requiredUrls = adInfo.getRequiredResourceUrls();
        // Prefixes are handled in list order, so a later prefix scans text that already contains
        // the replacements made for earlier ones.
        for (String prefix : prefixes)
        {
            int start = 0;
            int end = 0;
            while (start < builder.length())
            {
                // Cancellation is checked before each match; a required failure or a matching
                // mediation failure therefore aborts on the next iteration and returns the
                // original html.
                if (isCancelled())
                {
                    return html;
                }
                // The search resumes at the end of the previous match, so each occurrence is
                // visited once per prefix.
                start = builder.indexOf(prefix, end);
                if (start == -1)
                {
                    break;
                }
                int length = builder.length();
                // Advance to the first delimiter that ends this resource URL.
                for (end = start; end < length && !delimiterChars.contains(builder.charAt(end)); end++)
                {
                }
                if (end > start && end != length)
                {
                    String path = builder.substring(prefix.length() + start, end);
                    if (StringUtils.isValidString(path))
                    {
                        // Once the ad has been shown and asks for caching to stop, stats are
                        // marked done and the original html is returned.
                        if (cancelIfShown && adInfo.hasShown())
                        {
                            if (Logger2.isEnabled())
                            {
                                logger.debug(tag, StringTable.StringDecoder.decode("", ""));
                            }
                            stats.markDone();
                            return html;
                        }
                        // The ad's own source URL is left as written when the skip flag is set; it
                        // is neither downloaded nor counted.
                        if (skipSourceUrl && adInfo.getSourceUrl().equals(prefix + path))
                        {
                            if (Logger2.isEnabled())
                            {
                                logger.debug(tag, StringTable.StringDecoder.decode("", "") + path + StringTable.StringDecoder.decode("", ""));
                            }
                        }
                        else
                        {
                            Uri uri = cacheFileWithPrimary(prefix, path);
                            if (uri != null)
                            {
                                // The replaced span covers both prefix and path, so the whole
                                // remote URL becomes the local URI; the next search still starts
                                // from the old end index.
                                builder.replace(start, end, uri.toString());
                                adInfo.addCachedResource(uri);
                                stats.incrementRetries();
                            }
                            else
                            {
                                // Losing a required URL fails the whole load: the listener is told
                                // and the cancel flag makes the next iteration return the original
                                // html.
                                if (requiredUrls.contains(prefix + path))
                                {
                                    notifyAdLoadFailed();
                                    delimiters = true;
                                }
                                // An optional resource that fails is counted and its remote URL
                                // stays in the HTML.
                                stats.incrementCount();
                            }
                        }
                    }
                    else if (Logger2.isEnabled())
                    {
                        android.support.v4.media.session.LogMessages.appendAndLog("", "", new StringBuilder(), path, logger, tag);
                    }
                    continue;
                }
                // Reached when no delimiter follows the prefix before the text ends; the whole
                // call gives up and returns the original html.
                if (Logger2.isEnabled())
                {
                    logger.error(tag, StringTable.StringDecoder.decode("", ""));
                }
                return html;
            }
        }
        return builder.toString();
    }

    /**
     * Uses the ad's prefixes with encoding on, and goes through cacheUrlResource, so an empty
     * cache result notifies the load listener of failure.
     */
    public Uri cacheUrl(String url)
    {
        return cacheUrlResource(url, ad.getResourcePrefixes(), true);
    }

    /**
     * Caches url through fileCacheManager and returns the file URI. An invalid url, or a missing
     * file or URI, only logs and yields null. An empty cache name also fails the load and reports
     * an event.
     */
    public Uri cacheUrlReporting(String url, List<String> prefixes, boolean encode)
    {
        if (StringUtils.isValidString(url))
        {
            if (Logger2.isEnabled())
            {
                logger.debug(tag, StringTable.StringDecoder.decode("", "") + url + StringTable.StringDecoder.decode("", ""));
            }
            // cacheResource returns the cache file name; an invalid name means nothing was stored.
            String cachedName = fileCacheManager.cacheResource(getContext(), url, ad.getCacheFilePrefix(), prefixes, encode, ad.shouldUrlEncodeResourcePath(), stats);
            if (StringUtils.isValidString(cachedName))
            {
                File file = fileCacheManager.getCachedFile(cachedName, getContext());
                if (file != null)
                {
                    Uri uri = Uri.fromFile(file);
                    if (uri != null)
                    {
                        if (Logger2.isEnabled())
                        {
                            logger.debug(tag, StringTable.StringDecoder.decode("", "")
                                    + ad.getAdIdNumber()
                                    + StringTable.StringDecoder.decode("", "") + cachedName);
                        }
                        return uri;
                    }
                    if (Logger2.isEnabled())
                    {
                        logger.error(tag, StringTable.StringDecoder.decode("", "") + file);
                    }
                }
                else if (Logger2.isEnabled())
                {
                    logger.error(tag, StringTable.StringDecoder.decode("", "") + url + StringTable.StringDecoder.decode("", ""));
                }
            }
            else
            {
                if (Logger2.isEnabled())
                {
                    logger.error(tag, StringTable.StringDecoder.decode("", ""));
                }
                // The listener hears about the failure first; then an event bundle carries the ad
                // id, the error code from stats and, when present, the exception message.
                notifyAdLoadFailed();
                Bundle bundle = new Bundle();
                bundle.putLong(StringTable.StringDecoder.decode("", ""), ad.getAdIdNumber());
                bundle.putInt(StringTable.StringDecoder.decode("", ""), stats.getErrorCode());
                Throwable error = stats.getException();
                if (error != null)
                {
                    bundle.putString(StringTable.StringDecoder.decode("", ""), error.getMessage());
                }
                sdk.getEventReporter().report(bundle, StringTable.StringDecoder.decode("", ""));
            }
        }
        return null;
    }

    /**
     * Does the same as cacheUrlReporting against cacheManager, except that a failed cacheResource
     * notifies the listener without sending an event report.
     */
    public Uri cacheUrlResource(String url, List<String> prefixes, boolean encode)
    {
        if (fileCacheManager != null)
        {
            return cacheUrlReporting(url, prefixes, encode);
        }
        if (StringUtils.isValidString(url))
        {
            if (Logger2.isEnabled())
            {
                logger.debug(tag, StringTable.StringDecoder.decode("", "") + url + StringTable.StringDecoder.decode("", ""));
            }
            String cachedName = cacheManager.cacheResource(getContext(), url, ad.getCacheFilePrefix(), prefixes, encode, ad.shouldUrlEncodeResourcePath(), stats);
            if (StringUtils.isValidString(cachedName))
            {
                File file = cacheManager.getCachedFile(cachedName, getContext());
                if (file != null)
                {
                    Uri uri = Uri.fromFile(file);
                    if (uri != null)
                    {
                        if (Logger2.isEnabled())
                        {
                            logger.debug(tag, StringTable.StringDecoder.decode("", "")
                                    + ad.getAdIdNumber()
                                    + StringTable.StringDecoder.decode("", "") + cachedName);
                        }
                        return uri;
                    }
                    if (Logger2.isEnabled())
                    {
                        logger.error(tag, StringTable.StringDecoder.decode("", "") + file);
                    }
                }
                else if (Logger2.isEnabled())
                {
                    logger.error(tag, StringTable.StringDecoder.decode("", "") + url + StringTable.StringDecoder.decode("", ""));
                }
            }
            else
            {
                if (Logger2.isEnabled())
                {
                    logger.error(tag, StringTable.StringDecoder.decode("", ""));
                }
                notifyAdLoadFailed();
            }
        }
        return null;
    }

    /**
     * Catches every Throwable from caching and returns null; unlike cacheUrlResource it never
     * notifies the listener, so callers decide whether a miss matters.
     */
    public Uri cacheUrlSafely(String url, List<String> prefixes, boolean encode)
    {
        if (fileCacheManager != null)
        {
            return cacheUrlSafelyWithSecondary(url, prefixes, encode);
        }
        try
        {
            String cachedName = cacheManager.cacheResource(getContext(), url, ad.getCacheFilePrefix(), prefixes, encode, ad.shouldUrlEncodeResourcePath(), stats);
            if (StringUtils.isValidString(cachedName))
            {
                File file = cacheManager.getCachedFile(cachedName, getContext());
                if (file != null)
                {
                    Uri uri = Uri.fromFile(file);
                    if (uri != null)
                    {
                        return uri;
                    }
                    if (Logger2.isEnabled())
                    {
                        logger.error(tag, StringTable.StringDecoder.decode("", ""));
                    }
                }
                else if (Logger2.isEnabled())
                {
                    logger.error(tag, StringTable.StringDecoder.decode("", "") + cachedName);
                }
            }
        }
        catch (Throwable throwable)
        {
            if (Logger2.isEnabled())
            {
                logger.debug(tag, StringTable.StringDecoder.decode("", "") + url, throwable);
            }
        }
        return null;
    }

    /**
     * Secondary-back-end counterpart of cacheUrlSafely, with the same catch-all and null result on
     * any failure.
     */
    public Uri cacheUrlSafelyWithSecondary(String url, List<String> prefixes, boolean encode)
    {
        try
        {
            String cachedName = fileCacheManager.cacheResource(getContext(), url, ad.getCacheFilePrefix(), prefixes, encode, ad.shouldUrlEncodeResourcePath(), stats);
            if (StringUtils.isValidString(cachedName))
            {
                File file = fileCacheManager.getCachedFile(cachedName, getContext());
                if (file != null)
                {
                    Uri uri = Uri.fromFile(file);
                    if (uri != null)
                    {
                        return uri;
                    }
                    if (Logger2.isEnabled())
                    {
                        logger.error(tag, StringTable.StringDecoder.decode("", ""));
                    }
                }
                else if (Logger2.isEnabled())
                {
                    logger.error(tag, StringTable.StringDecoder.decode("", "") + cachedName);
                }
            }
        }
        catch (Throwable throwable)
        {
            if (Logger2.isEnabled())
            {
                logger.debug(tag, StringTable.StringDecoder.decode("", "") + url, throwable);
            }
        }
        return null;
    }

    /**
     * Swaps the primary and secondary media URIs for cached local ones; each is replaced only when
     * caching it succeeded, otherwise the remote URI stays.
     */
    public void cacheAdAssets()
    {
        if (Logger2.isEnabled())
        {
            logger.debug(tag, StringTable.StringDecoder.decode("", ""));
        }
        Uri primaryUri = cacheUri(ad.getPrimaryMediaUri(), StringTable.StringDecoder.decode("", ""));
        if (primaryUri != null)
        {
            ad.setPrimaryMediaUri(primaryUri);
        }
        Uri secondaryUri = cacheUri(ad.getSecondaryMediaUri(), StringTable.StringDecoder.decode("", ""));
        if (secondaryUri != null)
        {
            ad.setSecondaryMediaUri(secondaryUri);
        }
        if (Logger2.isEnabled())
        {
            logger.debug(tag, StringTable.StringDecoder.decode("", "") + ad.getPrimaryMediaUri()
                    + StringTable.StringDecoder.decode("", "") + ad.getSecondaryMediaUri());
        }
    }

    /**
     * Fetches the body of url over HTTP without caching it; it returns null for an invalid url or
     * when no body was stored.
     */
    public String fetchUrlContent(String url)
    {
        if (!StringUtils.isValidString(url))
        {
            return null;
        }
        HttpRequest request = ((HttpRequest.Builder) HttpRequest.builder(sdk)
                .setUrl(url).setMethod(StringTable.StringDecoder.decode("", ""))).setDefaultResponse((Object) "").setRetryCount(0).build();
        // Lets the anonymous listener hand the body back; it stays null unless onSuccess runs.
        AtomicReference<String> result = new AtomicReference<>(null);
        sdk.getHttpClient().execute(request, new HttpClient.HttpRequestOptions(), new HttpClient.HttpResponseListener<String>()
        {
            @Override
            public void onSuccess(String response, int statusCode)
            {
                result.set(response);
            }

            @Override
            public void onFailure(int statusCode, String message, String body)
            {
                Logger2 taskLogger = AdResourceCacher.this.logger;
                if (Logger2.isEnabled())
                {
                    SdkTask task = AdResourceCacher.this;
                    task.logger.error(task.tag,
                            StringTable.StringDecoder.decode("", "") + url
                            + StringTable.StringDecoder.decode("", ""));
                }
            }
        });
        // Read right after execute returns; when onSuccess has not stored a body the method
        // returns null, otherwise the character count is added to stats as bytes.
        String content = result.get();
        if (content != null)
        {
            stats.addBytes((long) content.length());
        }
        return content;
    }

    public boolean isCancelled()
    {
        return delimiters;
    }

    /**
     * Returns the text of url, taking it from the cache file when present or else downloading into
     * that file first. Any invalid url, parse failure or exception gives null.
     */
    public String loadCachedText(String url, List<String> prefixes, boolean encode)
    {
        if (fileCacheManager != null)
        {
            return loadCachedTextWithSecondary(url, prefixes, encode);
        }
        if (StringUtils.isValidString(url))
        {
            Uri uri = Uri.parse(url);
            if (uri == null)
            {
                if (Logger2.isEnabled())
                {
                    logger.debug(tag, StringTable.StringDecoder.decode("", ""));
                }
                return null;
            }
            String fileName;
            // The setting chooses between Utils.getFileName and the URI's last path segment as the
            // base file name.
            if (sdk.getSetting(SettingKey.USE_PARSED_FILE_NAME).booleanValue())
            {
                fileName = Utils.getFileName(uri);
            }
            else
            {
                fileName = uri.getLastPathSegment();
            }
            if (encode)
            {
                fileName = StringUtils.encodeUriString(fileName, sdk);
            }
            int maxLength = sdk.getSetting(SettingKey.MAX_CACHED_FILE_NAME_LENGTH).intValue();
            int length = StringUtils.emptyIfNull(fileName).length();
            int totalLength = StringUtils.emptyIfNull(ad.getCacheFilePrefix()).length() + length;
            // Keep the tail of the file name so that prefix and name fit the configured limit.
            if (totalLength > maxLength && StringUtils.isValidString(fileName))
            {
                // Example: a limit of 10, prefix "ad_" and name "image12345.png" give a total of
                // 17, so the first 7 characters are dropped, leaving "345.png" and the cache name
                // "ad_345.png" of exactly 10.
                fileName = fileName.substring(totalLength - maxLength);
            }
            String cacheName = StringUtils.isValidString(ad.getCacheFilePrefix()) ? ad.getCacheFilePrefix() + fileName : fileName;
            try
            {
                File file = cacheManager.getCachedFile(cacheName, getContext());
                // An existing cache file is read directly and no request is made.
                if (file != null && file.exists())
                {
                    return cacheManager.readFileAsString(file);
                }
                InputStream stream = null;
                try
                {
                    // The stream is closed on both the success and the error path; a rethrown
                    // error reaches the outer catch, which logs it and returns null.
                    stream = cacheManager.openStream(url, prefixes, true, stats);
                    if (stream != null)
                    {
                        cacheManager.writeStreamToFile(stream, file);
                    }
                }
                catch (Throwable error)
                {
                    Utils.close(stream, sdk);
                    throw error;
                }
                Utils.close(stream, sdk);
                // Reads back the file that was just written, so the text returned is always what
                // sits on disk.
                return cacheManager.readFileAsString(file);
            }
            catch (Throwable throwable)
            {
                if (Logger2.isEnabled())
                {
                    logger.debug(tag, StringTable.StringDecoder.decode("", "") + url
                            + StringTable.StringDecoder.decode("", ""), throwable);
                }
            }
        }
        return null;
    }

    /**
     * Same naming and truncation as loadCachedText, but reads into memory through
     * fileCacheManager. The text is decoded from the byte buffer rather than read back from the
     * file.
     */
    public String loadCachedTextWithSecondary(String url, List<String> prefixes, boolean encode)
    {
        if (StringUtils.isValidString(url))
        {
            Uri uri = Uri.parse(url);
            if (uri == null)
            {
                if (Logger2.isEnabled())
                {
                    logger.debug(tag, StringTable.StringDecoder.decode("", ""));
                }
                return null;
            }
            String fileName;
            if (sdk.getSetting(SettingKey.USE_PARSED_FILE_NAME).booleanValue())
            {
                fileName = Utils.getFileName(uri);
            }
            else
            {
                fileName = uri.getLastPathSegment();
            }
            if (encode)
            {
                fileName = StringUtils.encodeUriString(fileName, sdk);
            }
            int maxLength = sdk.getSetting(SettingKey.MAX_CACHED_FILE_NAME_LENGTH).intValue();
            int length = StringUtils.emptyIfNull(fileName).length();
            int totalLength = StringUtils.emptyIfNull(ad.getCacheFilePrefix()).length() + length;
            // Keep the tail of the file name so that prefix and name fit the configured limit.
            if (totalLength > maxLength && StringUtils.isValidString(fileName))
            {
                fileName = fileName.substring(totalLength - maxLength);
            }
            String cacheName = StringUtils.isValidString(ad.getCacheFilePrefix()) ? ad.getCacheFilePrefix() + fileName : fileName;
            File file = fileCacheManager.getCachedFile(cacheName, getContext());
            ByteArrayOutputStream stream;
            if (file != null && file.exists())
            {
                stream = fileCacheManager.readFile(file);
            }
            else
            {
                stream = null;
            }
            // A missing or unreadable cache file triggers a download, which is then written to the
            // file.
            if (stream == null)
            {
                stream = fileCacheManager.download(url, prefixes, true, stats);
                if (stream != null)
                {
                    fileCacheManager.writeToFile(stream, file);
                    // Downloaded size goes to addBytes, while a cache hit records its size through
                    // addDuration.
                    stats.addBytes((long) stream.size());
                }
            }
            else
            {
                stats.addDuration(stream.size());
            }
            try
            {
                // Decodes using a named charset; an unsupported charset returns null, and a null
                // stream after a failed download lands in the general catch, which also returns
                // null.
                return stream.toString(StringTable.StringDecoder.decode("", ""));
            }
            catch (UnsupportedEncodingException exception)
            {
                if (Logger2.isEnabled())
                {
                    logger.debug(tag, StringTable.StringDecoder.decode("", ""), exception);
                }
                return null;
            }
            catch (Throwable throwable)
            {
                if (Logger2.isEnabled())
                {
                    logger.debug(tag, StringTable.StringDecoder.decode("", "") + url
                            + StringTable.StringDecoder.decode("", ""), throwable);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Calls the listener synchronously on the calling thread with code -202, then clears it so
     * repeated failures report only once.
     */
    public void notifyAdLoadFailed()
    {
        AppLovinAdLoadListener listener = adLoadListener;
        if (listener != null)
        {
            listener.failedToReceiveAd(-202);
            adLoadListener = null;
        }
    }

    /**
     * Posts delivery to the UI thread and checks the listener there; if a failure notification
     * cleared it first, the success is dropped.
     */
    public void notifyAdReceived()
    {
        if (Logger2.isEnabled())
        {
            logger.debug(tag, StringTable.StringDecoder.decode("", "") + ad);
        }
        AppLovinSdkUtils.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (getAdLoadListener(AdResourceCacher.this) != null)
                {
                    getAdLoadListener(AdResourceCacher.this).adReceived(ad);
                    setAdLoadListener(AdResourceCacher.this, null);
                }
            }
        });
    }

    /**
     * Mediation failure callback: it cancels this task only when the failed ad unit matches this
     * ad's unit, ignoring case.
     */
    @Override
    public void a(com.applovin.impl.mediation.a.a_2 mediatedAd)
    {
        if (mediatedAd.getAdUnitId().equalsIgnoreCase(ad.getAdUnitId()))
        {
            if (Logger2.isEnabled())
            {
                logger.error(tag, StringTable.StringDecoder.decode("", ""));
            }
            delimiters = true;
        }
        // Deregisters whether or not the unit matched, so after the first callback this task gets
        // no more.
        sdk.getMediationFailureNotifier().b(this);
    }

    /**
     * Registers this task for mediation failure callbacks only when the ad asks for it; a() or
     * unregister removes the registration.
     */
    @Override
    public void run()
    {
        if (ad.shouldListenForMediationFailures())
        {
            if (Logger2.isEnabled())
            {
                logger.debug(tag, StringTable.StringDecoder.decode("", ""));
            }
            sdk.getMediationFailureNotifier().a(this);
        }
    }

    /**
     * Sends the accumulated stats with a postback for the given ad.
     */
    public void trackAd(AppLovinAdBase appLovinAdBase)
    {
        AdEventTracker.firePostbackWithStats(stats, appLovinAdBase, sdk);
    }

    /**
     * Removes this task from the mediation failure notifier.
     */
    public void unregister()
    {
        sdk.getMediationFailureNotifier().b(this);
    }
}
