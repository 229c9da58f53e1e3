/*
 * Reads memory figures from a Debug.MemoryInfo, two by name through getMemoryStat and one through
 * its direct getter.
 */
package com.ralnevan.insight.util2;

import android.os.Debug;

/**
 * Memory figures (in kB) that Debug.MemoryInfo gives through its summary stats.
 */
public final class MemoryInfoCompat {

    public static int getGraphics(Debug.MemoryInfo info) {
        return stat(info, "summary.graphics");
    }

    public static int getPrivateClean(Debug.MemoryInfo info) {
        return info.getTotalPrivateClean();
    }

    public static int getTotalSwap(Debug.MemoryInfo info) {
        return stat(info, "summary.total-swap");
    }

    /**
     * Any failure, such as a stat text that parseInt rejects, gives -1 instead of throwing.
     */
    private static int stat(Debug.MemoryInfo info, String name) {
        try {
            return Integer.parseInt(info.getMemoryStat(name));
        } catch (Throwable e) {
            return -1;
        }
    }
}
