/*
 * Builds File locations under the app's private files directory, resolving that base path once
 * through resolveFilesPath and caching it in a static field. Most methods join a decoded child
 * name onto one of three bases: a given parent, the base path itself, or getNamedDir, which nests
 * a caller-supplied name under a decoded folder of the base path. getCacheDir and getVersionDir
 * also memoize their results, so the first call fixes the value for the rest of the process.
 * Nothing here creates anything on disk; callers only get File objects and must create directories
 * themselves.
 */
package com.ralnevan.insight.util2;

import android.content.Context;
import android.text.TextUtils;

import com.ralnevan.insight.InsightCore;

import app.core2.ParcelUtils;

import strings.StringDecoder;

import java.io.File;

public class FileUtils {

    /**
     * Filled only by getCacheDir; getDefaultCacheDir reads it first and falls back to getCacheDir
     * while it is still null.
     */
    private static File cacheDir;

    /**
     * Absolute files path shared by every method built on resolveFilesPath; null or empty means it
     * has not been resolved yet.
     */
    private static String filesPath;
    private static File spareDir;
    /**
     * Memo for getVersionDir; it keeps the build id that was current on the first call.
     */
    private static File baseDir;

    public static String appendText(String path) {
        // The result comes entirely from ParcelUtils.appendDecoded, which is given path and a new
        // StringBuilder.
        return ParcelUtils.appendDecoded("", "", new StringBuilder(), path);
    }

    public static File getDefaultCacheDir() {
        // Calling getCacheDir here also fills the cache, so later calls return the stored File
        // directly.
        if (cacheDir == null) {
            return getCacheDir(InsightCore.getContext());
        }
        return cacheDir;
    }

    public static File getStoreDir(File parent) {
        return new File(parent, StringDecoder.decode("", ""));
    }

    public static File getArchiveFile(File parent) {

        return new File(parent, StringDecoder.decode("", ""));
    }

    public static File getBackupDir(File parent) {
        // Only parent.getName() is used, so a parent "/a/b/abc" gives getNamedDir(context, "abc")
        // plus the child, under the base path wherever parent really was.
        return new File(getNamedDir(InsightCore.getContext(), parent.getName()), StringDecoder.decode("", ""));
    }

    public static File getReportDir(File parent) {
        return new File(getNamedDir(InsightCore.getContext(), parent.getName()), StringDecoder.decode("", ""));
    }

    public static File getExportDir(Context context) {
        // Joined by string concatenation with "/" rather than File(parent, child), so every part
        // goes into the path as it is.
        return new File(resolveFilesPath(context) + "/" + StringDecoder.decode("", "") + "/" + StringDecoder.decode("", ""));
    }

    public static File getExportSubDir(File parent) {
        return new File(getNamedDir(InsightCore.getContext(), parent.getName()), StringDecoder.decode("", ""));
    }

    public static File getLockFile(File parent) {
        return new File(parent, StringDecoder.decode("", ""));
    }

    public static File getSafeModeDir(File parent) {
        return new File(getNamedDir(InsightCore.getContext(), parent.getName()), StringDecoder.decode("", ""));
    }

    public static File getSessionDir(String processName) {
        return new File(getNamedDir(InsightCore.getContext(), processName), StringDecoder.decode("", ""));
    }

    public static File getProcessDir(String processName) {
        return new File(getNamedDir(InsightCore.getContext(), processName), StringDecoder.decode("", ""));
    }

    public static String getProcessTag() {
        return StringDecoder.decode("", "") + InsightCore.getAppVersion();
    }


    public static File getCacheDir(Context context) {
        // The context is consulted only on the first call; later calls return the cached File even
        // if they pass a different context.
        if (cacheDir == null) {
            if (context == null) {
                // A null context falls back to the library-wide context from InsightCore.
                context = InsightCore.getContext();
            }
            cacheDir = new File(resolveFilesPath(context), StringDecoder.decode("", ""));
        }
        return cacheDir;
    }

    public static File getNamedDir(Context context, String name) {
        // The name is concatenated as it is: a name containing "/" adds deeper levels, and a null
        // name becomes the text "null" in the path.
        return new File(resolveFilesPath(context) + "/" + StringDecoder.decode("", "") + "/" + name);
    }

    public static File getRootDir(Context context) {
        return new File(resolveFilesPath(context), StringDecoder.decode("", ""));
    }

    public static File getLaunchDir(String processName) {
        return new File(getNamedDir(InsightCore.getContext(), processName), StringDecoder.decode("", ""));
    }

    public static File getMetaDir(File parent) {
        return new File(getNamedDir(InsightCore.getContext(), parent.getName()), StringDecoder.decode("", ""));
    }


    public static String getFormattedTag() {
        // The decoded string is used as a format pattern, and the app version is its only
        // argument.
        return String.format(StringDecoder.decode("", ""), InsightCore.getAppVersion());
    }

    public static File getCrashDir(Context context) {
        return new File(resolveFilesPath(context), StringDecoder.decode("", ""));
    }

    public static File getLibDir(Context context) {
        return new File(resolveFilesPath(context), StringDecoder.decode("", ""));
    }

    public static File getLogDir(Context context) {
        return new File(resolveFilesPath(context), StringDecoder.decode("", ""));
    }

    public static File getTempDir(File parent) {
        return new File(parent, StringDecoder.decode("", ""));
    }

    //解析文件目录路径，缓存在filesPath
    public static String resolveFilesPath(Context context) {
        // TextUtils.isEmpty covers both null and "", so an empty result from a previous call is
        // resolved again.
        if (TextUtils.isEmpty(filesPath)) {
            try {
                // A null context throws here, and the exception is caught below instead of
                // reaching the caller.
                filesPath = context.getFilesDir().getAbsolutePath();
            } catch (Exception e) {
                // The fallback is cached like a real path, so later calls keep it unless it is
                // empty.
                filesPath = StringDecoder.decode("", "");
                e.printStackTrace();
            }
        }

        return filesPath;
    }

    public static File getCoreDir(Context context) {
        return new File(resolveFilesPath(context), StringDecoder.decode("", ""));
    }

    public static File getJavaDir(File parent) {
        return new File(parent, StringDecoder.decode("", ""));
    }

    public static File getNativeDir(File parent) {
        return new File(getNamedDir(InsightCore.getContext(), parent.getName()), StringDecoder.decode("", ""));
    }

    public static File getTraceDir(File parent) {
        return new File(getNamedDir(InsightCore.getContext(), parent.getName()), StringDecoder.decode("", ""));
    }

    public static File getPendingDir(String processName) {
        return new File(getNamedDir(InsightCore.getContext(), processName), StringDecoder.decode("", ""));
    }

    public static File getUploadDir(String processName) {
        return new File(getNamedDir(InsightCore.getContext(), processName), StringDecoder.decode("", ""));
    }

    public static File getDumpDir(File parent) {
        return new File(parent, StringDecoder.decode("", ""));
    }

    public static File getVersionDir(Context context) {
        if (baseDir == null) {
            // The build id is read only once; a later change in InsightCore.getBuildId does not
            // move this directory.
            baseDir = new File(resolveFilesPath(context) + "/" + StringDecoder.decode("", "") + "/" + InsightCore.getBuildId());
        }

        return baseDir;
    }

    public static File getConfigSubDir(File parent) {
        return new File(getNamedDir(InsightCore.getContext(), parent.getName()), StringDecoder.decode("", ""));
    }

    public static File getSubDir(File parent) {
        return new File(parent, StringDecoder.decode("", ""));
    }

    public static File getConfigDir(Context context) {
        return new File(resolveFilesPath(context), StringDecoder.decode("", ""));
    }

    public static File getSiblingFile(File parent, String name) {
        // The child is created inside parent and named after it, e.g. parent "logs" with name
        // ".bak" gives logs/logs.bak.
        final String subName = parent.getName() + name;
        return new File(parent, subName);
    }

    public static File getBundleDir(String processName) {
        return new File(getNamedDir(InsightCore.getContext(), processName), StringDecoder.decode("", ""));
    }

}
