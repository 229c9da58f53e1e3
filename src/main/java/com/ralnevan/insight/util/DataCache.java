/*
 * Keeps a lazily built, process-wide map of library names to marker strings, read from index files
 * under the files directory. cacheAsync runs on TaskExecutor and works in order: it loads the
 * index, stops if isValid finds the ready marker and an existing library file, and otherwise
 * deletes any old file and calls NativeLibExtractor. On success it records the marker in memory
 * and in an index file; the first failure reposts the same task after 3 seconds. SessionFiles
 * events trace each stage.
 */
package com.ralnevan.insight.util;

import com.ralnevan.insight.Logger2;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.SessionFiles;
import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.DebugLogger;

import ic.AppInfoConfig;

import java.io.File;
import java.util.HashMap;

/**
 * Extracts native libraries into the files directory and keeps an index of the ones that are ready.
 */
public class DataCache {
    /**
     * Stays null until loadIndex first runs; isValid reads it directly, so ensureLoaded must come
     * before isCached.
     */
    private static HashMap<String, String> fileMap;

    public static void ensureLoaded() {
        loadIndex();
    }

    public static void cacheAsync(final String filename) {
        TaskExecutor.getInstance().post((new Runnable() {
            // A field of the Runnable rather than a local: the same instance is reposted, so the
            // flag survives into the second run and limits retries to one.
            public boolean retried = false;

            @Override
            public void run() {
                ensureLoaded();

                // Skips work only when the marker matches and the library file is still present.
                if (isCached(filename)) return;

                SessionFiles.recordEvent(AppInfoConfig.decode("", ""),
                        filename);

                // The parent directory is created and any existing file removed, so extraction
                // starts from an empty destination.
                File file = new File(getPathFor(filename));
                file.getParentFile().mkdirs();
                if (file.exists()) {
                    file.delete();
                }

                DebugLogger.logInfo(
                        AppInfoConfig.decode("", "") +
                                filename);
                // extractLibrary returns null to mean success; any other value is an error
                // description.
                String error = null;
                try {
                    error = NativeLibExtractor.extractLibrary(
                            InsightCore.getContext(),
                            filename,
                            file
                    );
                } catch (Throwable t) {
                    SessionFiles.recordEvent(
                            AppInfoConfig.decode("", ""),
                            filename);
                    Logger2.getInstance().report(AppInfoConfig.decode("",
                            ""), t);
                }

                if (error == null) {
                    // The in-memory marker is set first and failures writing the index file are
                    // ignored. The library therefore counts as cached for this process even if the
                    // index file is not saved.
                    fileMap.put(file.getName(),
                            AppInfoConfig.decode("", "")
                    );
                    try {
                        CrashFileUtils.writeText(
                                new File(getFilePath(filename)),
                                AppInfoConfig.decode("", ""),
                                false);
                    } catch (Throwable ignore) {
                    }
                } else {
                    // Retry once after a delay before giving up
                    if (!retried) {
                        // On the first failure the flag is set and this same task is reposted 3000
                        // ms later. Returning here skips the final event; a second failure falls
                        // through to it.
                        retried = true;
                        SessionFiles.recordEvent(
                                AppInfoConfig.decode("", ""),
                                filename);
                        TaskExecutor.getInstance().postDelayed(this, 3000L);
                        return;
                    }
                }

                // Reached after a success, or after a failure once the single retry is used up.
                SessionFiles.recordEvent(AppInfoConfig.decode("", "")
                        , filename);
            }
        }));
    }

    /**
     * Returns the live map, not a copy; it is null before ensureLoaded has run.
     */
    public static HashMap getFileMap() {
        return fileMap;
    }

    public static boolean isCached(String filename) {
        return isValid(filename);
    }

    public static String getFilePath(String filename) {
        return buildPath(filename);
    }

    public static String getBaseDir() {
        return InsightCore.getContext().getFilesDir() + AppInfoConfig.decode("", "");
    }

    public static String getPathFor(String name) {
        return InsightCore.getContext().getFilesDir() + AppInfoConfig.decode("", "") +
                AppInfoConfig.decode("", "") + name + AppInfoConfig.decode("", "");
    }


    /**
     * Builds the map only on the first call; later calls return at once.
     */
    private static void loadIndex() {
        if (fileMap != null) {
            return;
        }

        fileMap = new HashMap<String, String>();

        File root = new File(InsightCore.getContext().getFilesDir(), AppInfoConfig.decode("", ""));
        String[] files = root.list();

        // File.list gives null when the directory is missing or unreadable, leaving the map empty.
        if (files == null) {
            return;
        }

        // A name ending with the index suffix becomes a key with that suffix cut off, and the
        // file's content becomes the value. Entries that end with neither checked suffix are
        // deleted recursively.
        for (String file : files) {
            if (file.endsWith(AppInfoConfig.decode("", ""))) {
                String key = file.substring(0,
                        file.length() - AppInfoConfig.decode("", "").length());
                try {
                    String value = CrashFileUtils.readFileContentByPath(
                            root.getAbsolutePath() + AppInfoConfig.decode("", "") +
                                    file);
                    fileMap.put(key, value);
                } catch (Throwable t) {
                    Logger2.getInstance().report(AppInfoConfig.decode("",
                            ""), t);
                }
            } else if (!file.endsWith(AppInfoConfig.decode("", ""))) {
                CrashFileUtils.deleteRecursively(new File(root, file));
            }
        }
    }

    /**
     * Path of the index file that cacheAsync writes on success.
     */
    private static String buildPath(String filename) {
        return InsightCore.getContext().getFilesDir() + AppInfoConfig.decode("", "") +
                filename + AppInfoConfig.decode("", "");
    }

    private static boolean isValid(String filename) {
        // A missing key yields null, which fails the equals check, so unknown names are never
        // valid.
        String marker = fileMap.get(filename);
        if (!AppInfoConfig.decode("", "").equals(marker)) {
            return false;
        }
        File target = new File(getPathFor(filename));
        if (!target.exists()) {
            return false;
        }
        return true;
    }
}
