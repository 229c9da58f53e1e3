// Stands in for the Pangle SDK's cache-file helpers (com.bytedance.sdk.component.utils), not in the project.
package com.bytedance.sdk.component.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConsentType {

    /** Marks the file as just used, so a trim by age keeps it longest. */
    public static void touchFile(File file) throws IOException {
        if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
            throw new IOException("cannot touch " + file);
        }
    }

    /** The files of the folder, oldest first. */
    public static List<File> listFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        return list;
    }
}
