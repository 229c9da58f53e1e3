/*
 * Gathers free and total byte counts for three storage areas (the system root directory, external
 * storage and the app files directory) into a JSONObject. The root and files-directory figures
 * come from StatFs through two shared helpers. The external figures use File.getFreeSpace and
 * File.getTotalSpace, and only when isExternalStorageMounted reports true. Each getter catches any
 * Throwable and returns 0, so missing or unreadable storage shows up as zero instead of an
 * exception.
 */
package com.ralnevan.insight.util2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.ralnevan.insight.InsightCore;

import java.io.File;

import org.json.JSONObject;

import strings.StringConcat;

public class ControllerListener {


    /**
     * Builds a StatFs over the path's string and returns its total byte count; any Throwable, such
     * as a null path or an unreadable mount, yields 0.
     */
    public static long getTotalBytes2(File path) {
        try {
            StatFs stats = new StatFs(path.getPath());
            return stats.getTotalBytes();
        } catch (Throwable t) {
            //ignore
        }
        return 0;
    }


    /**
     * Adds six long values in a fixed order: root free, root total, external free, external total,
     * files free, files total. If a put throws, the entries added so far stay and that partial
     * object is returned.
     */
    public static JSONObject collectStorageInfo(Context context) {
        JSONObject storageInfo = new JSONObject();
        try {
            storageInfo.put(StringConcat.concat("", ""), getRootFreeBytes());
            storageInfo.put(StringConcat.concat("", ""), getRootTotalBytes());
            storageInfo.put(StringConcat.concat("", ""), getExternalFreeBytes());
            storageInfo.put(StringConcat.concat("", ""), getExternalTotalBytes());
            storageInfo.put(StringConcat.concat("", ""), getFilesFreeBytes());
            storageInfo.put(StringConcat.concat("", ""), getFilesTotalBytes());
        } catch (Throwable alt) {
            //ignored
        }
        return storageInfo;
    }

    /**
     * Both external-storage getters return 0 when this is false.
     */
    public static boolean isExternalStorageMounted() {
        return StringConcat.concat("", "").equals(Environment.getExternalStorageState());
    }

    private static long getRootFreeBytes() {
        try {
            return getExternalFreeBytes(Environment.getRootDirectory());
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Works for any path, not only external storage; the root and files-directory getters both
     * reuse it. StatFs free bytes include blocks reserved from normal apps.
     */
    public static long getExternalFreeBytes(File path) {
        try {
            StatFs stats = new StatFs(path.getPath());
            return stats.getFreeBytes();
        } catch (Throwable t) {
            //ignore
        }
        return 0;
    }

    private static long getRootTotalBytes() {
        try {
            File path = Environment.getRootDirectory();
            return getTotalBytes2(path);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * A null context from InsightCore.getContext() throws inside the try and falls through to 0.
     */
    private static long getFilesFreeBytes() {
        try {
            return getExternalFreeBytes(InsightCore.getContext().getFilesDir());
        } catch (Throwable t) {
            //ignore
        }
        return 0;
    }

    private static long getFilesTotalBytes() {
        try {
            return getTotalBytes2(InsightCore.getContext().getFilesDir());
        } catch (Throwable t) {
            //ignore
        }
        return 0;
    }

    /**
     * When storage is not mounted, the query is skipped and the method returns 0.
     */
    private static long getExternalFreeBytes() {
        try {
            if (ControllerListener.isExternalStorageMounted()) {
                File path = Environment.getExternalStorageDirectory();
                return path.getFreeSpace();
            }
        } catch (Throwable e) {
            //ignore
        }
        return 0;
    }

    private static long getExternalTotalBytes() {
        try {
            if (ControllerListener.isExternalStorageMounted()) {
                File path = Environment.getExternalStorageDirectory();
                return path.getTotalSpace();
            }
        } catch (Throwable e) {
            //ignore
        }
        return 0;
    }
}
