// Stand-in for the crash reporter's runtime package (not in the first commit): lets at most a few crashes of one
// kind a day go up, counting in a stored file.
package com.ralnevan.insight.runtime;

import android.content.Context;

import com.ralnevan.insight.util2.CrashFileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CrashFilter {
    private static final int DAILY_LIMIT = 5;

    private final File file;
    private final String today;
    private final Map<String, String> counts;

    public CrashFilter(Context context) {
        file = new File(new File(context.getFilesDir(), "insight_sessions"), "crash_filter");
        today = String.valueOf(System.currentTimeMillis() / (24 * 60 * 60 * 1000L));
        Map<String, String> stored = file.exists() ? CrashFileUtils.loadProperties(file) : null;
        counts = stored != null && today.equals(stored.get("day")) ? stored : new HashMap<String, String>();
        counts.put("day", today);
    }

    public boolean accept(String kind) {
        String old = counts.get(kind);
        int count = (old == null ? 0 : Integer.parseInt(old)) + 1;
        counts.put(kind, String.valueOf(count));
        return count <= DAILY_LIMIT;
    }

    public void save() {
        file.getParentFile().mkdirs();
        CrashFileUtils.writeProperties(file, counts);
    }
}
