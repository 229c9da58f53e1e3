// Stand-in for the crash reporter's runtime package (not in the first commit): one event log file per process
// session, named start_session_process, in the reporter's own folder.
package com.ralnevan.insight.runtime;

import android.content.Context;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.CrashFileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class SessionFiles {

    public static final class FileEntry {
        public final String file;
        public final long startTime;

        FileEntry(String file, long startTime) {
            this.file = file;
            this.startTime = startTime;
        }
    }

    static File getDir() {
        return new File(InsightCore.getContext().getFilesDir(), "insight_sessions");
    }

    private static File currentFile() {
        Context context = InsightCore.getContext();
        return new File(getDir(), InsightCore.getInitTime() + "_" + SessionIdUtils.getSessionId(context) + "_"
                + AppProcessUtils.getProcessName(context).replace(':', '-').replace('_', '-'));
    }

    /** Appends one line (time, tag, value) to this session's event log. */
    public static synchronized void recordEvent(String tag, String value) {
        try {
            CrashFileUtils.writeText(currentFile(),
                    System.currentTimeMillis() + " " + tag + " " + value + "\n", true);
        } catch (Throwable ignored) {
        }
    }

    /** The log of the latest session of this process that had started by the given time. */
    public static File getSessionFile(long time) {
        File best = null;
        long bestStart = -1;
        String process = currentFile().getName();
        process = process.substring(process.lastIndexOf('_'));
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                long start = startOf(file.getName());
                if (file.getName().endsWith(process) && start <= time && start > bestStart) {
                    best = file;
                    bestStart = start;
                }
            }
        }
        return best != null ? best : currentFile();
    }

    /** The latest session log of every process that had started by the given time whose name holds the key. */
    public static Map<String, FileEntry> getSessionFiles(long time, String key) {
        Map<String, FileEntry> result = new HashMap<>();
        File[] files = getDir().listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            String name = file.getName();
            long start = startOf(name);
            if (start < 0 || start > time || !name.contains(key)) {
                continue;
            }
            String process = name.substring(name.lastIndexOf('_') + 1).replace('-', ':');
            FileEntry old = result.get(process);
            if (old == null || old.startTime < start) {
                result.put(process, new FileEntry(name, start));
            }
        }
        return result;
    }

    private static long startOf(String name) {
        try {
            return Long.parseLong(name.substring(0, name.indexOf('_')));
        } catch (Throwable e) {
            return -1;
        }
    }
}
