package com.ralnevan.insight.crash;

import java.io.File;

/**
 * Writes the record of a Java crash that the handler caught.
 */
public interface CrashCallback {
    boolean accepts(Throwable throwable);

    void onCrash(long timestamp, Thread thread, Throwable throwable, String name, File logFile, String digest,
                 boolean ignored);
}
