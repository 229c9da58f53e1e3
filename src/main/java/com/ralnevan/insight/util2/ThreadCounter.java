/*
 * Counts the entries of a directory whose path is built around this process id, returning -1 when
 * the listing fails or comes back null.
 */
package com.ralnevan.insight.util2;

import java.io.File;

import ic.StringDecoder;

public final class ThreadCounter {
    public static int countThreadFiles() {
        int pid = android.os.Process.myPid();
        int count = -1;
        try {
            File threadDir = new File(StringDecoder.decode("", "") + pid + StringDecoder.decode("", ""));
            File[] threads = threadDir.listFiles();
            count = threads.length;
        } catch (Throwable ignored) {
        }
        return count;
    }
}
