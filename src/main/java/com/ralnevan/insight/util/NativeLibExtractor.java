/*
 * Copies a native library into dest by trying sources in order: the base APK, each split APK, then
 * the library directories of the nearest BaseDexClassLoader, reached by reflection. extractLibrary
 * returns null as soon as a source succeeds, otherwise an error message. extractFromApk looks up a
 * zip entry built from Build.CPU_ABI and System.mapLibraryName and streams it to dest in 4 KB
 * chunks.
 */
package com.ralnevan.insight.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.IoUtils;

import dalvik.system.BaseDexClassLoader;

import ic.AppInfoConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibExtractor {

    private static List<String> loadedLibs = new ArrayList<>();

    /**
     * Returns null on success, otherwise a description of the last failure.
     */
    public static String extractLibrary(Context context, String libname, File dest) {
        String error = null;
        ApplicationInfo info = context.getApplicationInfo();
        // The base APK is tried first; its error is kept if no later source is tried or succeeds.
        error = extractFromApk(info.sourceDir, libname, dest);

        if (error == null) {
            return null;
        }
        if (info.splitSourceDirs != null) {
            for (String path : info.splitSourceDirs) {
                // Each split's result overwrites error, so after a full loop the last split's
                // message is the one kept.
                error = extractFromApk(path, libname, dest);
                if (error == null) {
                    return null;
                }
            }
        }

        try {
            ClassLoader classLoader = NativeLibExtractor.class.getClassLoader();
            // Walks up the parent chain until a BaseDexClassLoader or the root loader. If none is
            // found, the error from the APK attempts is returned at the end.
            while (!(classLoader instanceof BaseDexClassLoader)
                    && classLoader.getParent() != null) {
                classLoader = classLoader.getParent();
            }

            if (classLoader instanceof BaseDexClassLoader) {
                // Two non-public fields are read by reflection, reaching a String array of library
                // directories.
                Field field = BaseDexClassLoader.class
                        .getDeclaredField(AppInfoConfig.decode("", ""));
                field.setAccessible(true);
                Object pathList = field.get(classLoader);

                field = pathList.getClass().getDeclaredField(AppInfoConfig.decode("", ""));
                field.setAccessible(true);
                String[] dirs = (String[]) field.get(pathList);
                for (String dir : dirs) {
                    // On Android, mapLibraryName turns a name like "foo" into "libfoo.so".
                    File lib = new File(dir, System.mapLibraryName(libname));
                    if (lib.exists()) {
                        CrashFileUtils.copyFile(lib, dest);
                        IoUtils.logEvent(dest.getAbsolutePath(), 493);
                        return null;
                    }
                }
                // When the loader is found but no directory holds the library, a decoded message
                // replaces the APK error.
                return AppInfoConfig.decode("", "");
            }
        } catch (Throwable t) {
            // Any reflection or copy failure is returned as the Throwable's message.
            return t.getMessage();
        }
        return error;
    }

    public static String extractFromApk(String path, String libname, File dest) {
        ZipFile zipFile = null;
        FileOutputStream out = null;
        InputStream in = null;
        try {
            zipFile = new ZipFile(new File(path), ZipFile.OPEN_READ);
            ZipEntry entry = zipFile.getEntry(AppInfoConfig.decode("", "") +
                    Build.CPU_ABI +
                    AppInfoConfig.decode("", "") +
                    System.mapLibraryName(libname));
            if (entry == null) {
                // Fall back to the ABI name without its suffix
                String abi = Build.CPU_ABI;
                // The fallback cuts the ABI at its first hyphen, so "arm64-v8a" becomes "arm64".
                // "x86" has no hyphen (pos is -1) and stays whole, as does a name whose hyphen is
                // at index 0.
                int pos = abi.indexOf('-');
                String cpuAbi = AppInfoConfig.decode("", "") +
                        abi.substring(0, pos > 0 ? pos : abi.length()) +
                        AppInfoConfig.decode("", "") +
                        System.mapLibraryName(libname);
                entry = zipFile.getEntry(cpuAbi);
                if (entry == null) {
                    // The error names the fallback entry that was tried last.
                    return AppInfoConfig.decode("", "") +
                            cpuAbi;
                }
            }
            dest.createNewFile();
            in = zipFile.getInputStream(entry);
            out = new FileOutputStream(dest);
            int len;
            byte[] buffer = new byte[4096];
            // Copies until read returns 0 or -1, writing only the bytes actually read.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            IoUtils.logEvent(dest.getAbsolutePath(), 493);
        } catch (Throwable t) {
            return t.getMessage();
        } finally {
            // The finally block closes the output stream, input stream and zip file on every path,
            // including the early return when no entry is found.
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
            IoUtils.closeZipQuietly(zipFile);
        }
        return null;
    }

}
