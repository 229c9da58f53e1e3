/*
 * Deletes each entry in a decoded subdirectory of the app's files directory, where StartupMarker
 * writes its files. Before deleting, it passes the name segments of any entry whose first segment
 * is "0" to processRecord. A failure is reported through Logger2, then the entry is deleted again,
 * so one bad entry does not stop the loop.
 */
package com.ralnevan.insight.io;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.Logger2;

import java.io.File;

import strings.StringDecoder;

public class FileCleaner {


    public static void cleanStaleFiles() {
        File events = new File(InsightCore.getContext().getFilesDir(), StringDecoder.decode("", ""));
        if (!events.exists()) {
            return;
        }
        File[] list = events.listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            try {
                // String.split treats the decoded separator as a regular expression, not as
                // literal text.
                String[] files = file.getName().split(StringDecoder.decode("", ""));
                String clazzName = files[0];
                if (clazzName.equals(String.valueOf(0))) {
                    processRecord(files);
                }
                // Deletion sits outside the check, so matching and non-matching entries are both
                // removed. File.delete leaves non-empty directories in place.
                file.delete();
            } catch (Throwable e) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), e);
                try {
                    file.delete();
                } catch (Throwable e2) {
                }
            }
        }
    }

    private static void processRecord(String... strings) {
    }
}
