// Stand-in for the crash reporter's native dump parser (its native library is not shipped, so no native dumps are
// written and there are none to parse).
package com.ralnevan.insight.nativecrash;

import java.io.File;

import org.json.JSONArray;

public final class NativeDumpParser {
    public static JSONArray parse(File metaDir, File backupDir) {
        return new JSONArray();
    }

    public static JSONArray scanUncaught(File uploadDir, File coreDir) {
        return new JSONArray();
    }
}
