// Stand-in for the crash reporter's runtime package (not in the first commit): when a crash group's files were
// written, cached for one upload pass.
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.util2.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class TimeUtils {
    private static final Map<String, String> times = new HashMap<>();

    /** The time the group's folder was last written, or null when it has none. */
    public static synchronized String getCrashTime(long timestamp, String group) {
        if (!times.containsKey(group)) {
            File dir = FileUtils.getNamedDir(InsightCore.getContext(), group);
            times.put(group, dir.exists() ? String.valueOf(dir.lastModified()) : null);
        }
        return times.get(group);
    }

    public static synchronized void clear() {
        times.clear();
    }
}
