/*
 * Creates crash dump files in per-session or per-version directories and passes each path to a
 * NativeImpl method; it also copies a log file up to a size limit. Each creator returns an
 * existing file without calling NativeImpl again, and collectNativeLogs runs them all in a fixed
 * order.
 */
package com.ralnevan.insight.util2;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.SessionIdUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import ic.StringDecoder;

public class NativeDumpFiles {

    /**
     * Reuses the file only if it exists and is non-empty, so an empty leftover is passed to
     * NativeImpl.a again with the dump count and log level as strings. A failed createNewFile is
     * ignored, and the native call still runs.
     */
    public static File createNativeLogFile(String sessionId, int dumpCount, int logLevel) {
        File file = new File(FileUtils.getNamedDir(InsightCore.getContext(), sessionId), StringDecoder.decode("", ""));
        if (file.exists() && file.length() > 0L) {
            return file;
        }
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        NativeImpl.a(file.getAbsolutePath(), String.valueOf(dumpCount), String.valueOf(logLevel));
        return file;
    }

    /**
     * Reads the two config values and the session id, then creates the files. An exception at any
     * step silently skips the remaining ones.
     */
    public static void collectNativeLogs() {
        try {
            int dumpCount = InsightCore.getConfig().getLogcatDumpCount();
            int logLevel = InsightCore.getConfig().getLogcatLevel();
            String sessionId = SessionIdUtils.getSessionId(InsightCore.getContext());
            createNativeLogFile(sessionId, dumpCount, logLevel);
            createStateFile();
            createThreadFile();
            createMapsFile();
            createFdFile();
        } catch (Throwable e) {
        }
    }

    /**
     * Any existing file, even an empty one, is returned without calling NativeImpl.f.
     */
    public static File createStateFile() {
        File file = new File(FileUtils.getVersionDir(InsightCore.getContext()), StringDecoder.decode("", ""));
        if (file.exists()) {
            return file;
        }
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        NativeImpl.f(file.getAbsolutePath());
        return file;
    }

    public static File createMapsFile() {
        File file = new File(FileUtils.getVersionDir(InsightCore.getContext()), StringDecoder.decode("", ""));
        if (file.exists()) {
            return file;
        }
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        NativeImpl.d(file.getAbsolutePath());
        return file;
    }

    public static File createThreadFile() {
        File file = new File(FileUtils.getVersionDir(InsightCore.getContext()), StringDecoder.decode("", ""));
        if (file.exists()) {
            return file;
        }
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        NativeImpl.e(file.getAbsolutePath());
        return file;
    }

    public static File createFdFile() {
        File file = new File(FileUtils.getVersionDir(InsightCore.getContext()), StringDecoder.decode("", ""));
        if (file.exists()) {
            return file;
        }
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        NativeImpl.g(file.getAbsolutePath());
        return file;
    }

    /**
     * Returns the target file whether or not anything was copied. An existing file is kept
     * unchanged, and copying is skipped when the app is not in the foreground or the source file
     * is missing, so callers must check that the file exists.
     */
    public static File mergeLogcatFile() {
        File log = new File(FileUtils.getVersionDir(InsightCore.getContext()), StringDecoder.decode("", ""));
        if (log.exists()) {
            return log;
        }

        if (!RuntimeState.isInForeground()) {
            return log;
        }

        File logcat = new File(StringDecoder.decode("", ""));
        if (!logcat.exists()) {
            return log;
        }

        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            log.getParentFile().mkdirs();
            reader = new BufferedReader(new FileReader(logcat));
            writer = new BufferedWriter(new FileWriter(log));
            String line;
            int totalLength = 0;
            // Copy line by line until about 1 MiB of characters has been written
            while ((line = reader.readLine()) != null) {
                writer.write(line);
                writer.write('\n');
                // Only line characters count, not the added newlines, and the line that crosses
                // 1,048,576 is written in full, so the output can slightly exceed the limit.
                totalLength += line.length();
                if (totalLength >= 1 << 20) {
                    break;
                }
            }
        } catch (IOException e) {
        } finally {
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(writer);
        }
        return log;
    }
}
