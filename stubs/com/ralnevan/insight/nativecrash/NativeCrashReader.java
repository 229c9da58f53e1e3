// Stand-in for the crash reporter's native crash reader (its native library is not shipped): a native crash folder
// holds no dump it can read, so every folder counts as invalid and is cleaned up.
package com.ralnevan.insight.nativecrash;

import android.content.Context;

import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.DebugLogger;

import java.io.File;

import org.json.JSONObject;

public class NativeCrashReader {
    private File dir;

    public NativeCrashReader(Context context) {
    }

    public static int getNativeFlag() {
        return NativeImpl.getNativeState();
    }

    public void load(File dir) {
        this.dir = dir;
    }

    public JSONObject getCachedJson() {
        return null;
    }

    public void dumpInfo() {
        DebugLogger.logInfo(dir);
    }

    public boolean isValid() {
        return false;
    }

    public boolean isComplete() {
        return false;
    }

    public boolean isDuplicate() {
        return false;
    }

    public void parse() {
    }

    public JSONObject toJson() {
        return null;
    }

    public boolean cleanup() {
        return dir == null || CrashFileUtils.deleteRecursively(dir);
    }

    public void markUploaded() {
    }
}
