/*
 * Creates an empty file named with a decoded prefix and the current millisecond time in a decoded
 * subdirectory of the app's files directory. startOnce lets this happen at most once per process.
 * Direct calls to createMarkerFile write a new file on every call while RuntimeState reports
 * enabled.
 */
package com.ralnevan.insight.io;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.runtime.RuntimeState;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringDecoder;

public class StartupMarker {

    private static AtomicBoolean started = new AtomicBoolean(false);

    public static boolean startOnce() {
        // The check and the set share one lock, so exactly one caller reaches createMarkerFile.
        // Every later call returns false, even if that first attempt failed.
        synchronized (started) {
            if (started.get()) {
                return false;
            }
            started.set(true);
        }
        return createMarkerFile();
    }

    public static boolean createMarkerFile() {
        if (!RuntimeState.isEnabled()) {
            return false;
        }
        try {
            File dir = new File(InsightCore.getContext().getFilesDir(), StringDecoder.decode("", ""));
            dir.mkdirs();
            // Two calls within the same millisecond produce the same name. createNewFile then
            // leaves the existing file, and true is still returned.
            String fileName = StringDecoder.decode("", "") + System.currentTimeMillis();
            File file = new File(dir, fileName);
            file.createNewFile();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
