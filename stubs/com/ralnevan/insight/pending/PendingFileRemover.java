// Stand-in for the crash reporter's pending package (not in the first commit): deletes files left for removal,
// except the folder of a crash that is being handled.
package com.ralnevan.insight.pending;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.util2.CrashFileUtils;

public final class PendingFileRemover {
    private static final PendingFileRemover INSTANCE = new PendingFileRemover();

    private volatile String crashName;

    public static PendingFileRemover getInstance() {
        return INSTANCE;
    }

    public void onCrash(CrashType type, long time, String name) {
        crashName = name;
    }

    public void remove(String path) {
        if (crashName != null && path.endsWith(crashName)) {
            return;
        }
        CrashFileUtils.deleteRecursivelyByPath(path);
    }
}
