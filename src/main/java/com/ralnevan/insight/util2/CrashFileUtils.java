/*
 * Static helpers that read, write, compress and delete the files that hold crash records, and turn
 * them into CrashEntity and ReportEntity objects. loadCrashRecord reads a crash directory:
 * parseLogFile splits the log file into header lines and sections, numbered sibling JSON files are
 * merged on top, and a fresh Header is attached. createReportEntity then wraps that JSON with an
 * upload URL and an encryption flag. saveCrashJson writes a JSON wrapper file that parseReportFile
 * can read back, and the marker helpers let a later check see whether a marker file is still
 * locked. The class keeps no fields, so every method depends only on its arguments and the file
 * system.
 */
package com.ralnevan.insight.util2;

import android.text.TextUtils;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Logger2;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.crash.JavaCrashWriter;
import com.ralnevan.insight.crash2.NetworkTypes;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportEntity;
import com.ralnevan.insight.nativecrash.NativeImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and no instance state is kept, so calls may come in any order.
 */
public class CrashFileUtils {

    /**
     * Missing, unreadable or empty files still yield an entity; only the content text differs,
     * chosen by isJavaCrash.
     */
    public static CrashEntity parseLogFile(File file, boolean isJavaCrash) {
        String time = null;
        String processName = null;
        String content = null;
        if (file.exists()) {
            try {
                // An IOException is ignored here, which leaves content null, so the empty-content
                // branch below handles it.
                content = CrashFileUtils.readFileTextByPath(file.getAbsolutePath(), "\n");
            } catch (IOException e) {

            }
            if (!TextUtils.isEmpty(content)) {
                String[] lines = content.split("\n");
                ArrayList<String> timeLine = new ArrayList<>();
                StringBuilder logcatInfo = new StringBuilder();
                StringBuilder anrDict = new StringBuilder();
                boolean isLogcatInfoEnd = false;
                boolean isAnrDictEnd = false;
                // Lines before the first delimiter are header lines, lines after it go to
                // logcatInfo, and lines after the second delimiter go to anrDict; the delimiter
                // lines themselves are dropped. For example, "t", "abi", "disp", "proc",
                // delimiter1, "log", delimiter2, "x" gives time "t", processName "proc", logcat
                // "log\n" and anrDict "x\n".
                for (String line : lines) {
                    // The first delimiter is tested before the isAnrDictEnd branch, so a first
                    // delimiter that appears after the second one still ends the logcat state
                    // instead of being added to anrDict.
                    if (!isLogcatInfoEnd && line.startsWith(ic.a_2.a("", ""))) {
                        isLogcatInfoEnd = true;
                    } else if (!isAnrDictEnd && line.startsWith(ic.a_2.a("", ""))) {
                        isAnrDictEnd = true;
                    } else if (isAnrDictEnd) {
                        anrDict.append(line).append("\n");
                    } else if (isLogcatInfoEnd) {
                        logcatInfo.append(line).append("\n");
                    } else {
                        timeLine.add(line);
                    }
                }
                // Header lines are positional: index 0 is the time, 1 the ABI, 2 the display, 3
                // the process name; any position past the end of the list stays null.
                time = timeLine.size() >= 1 ? timeLine.get(0) : null;
                String cpu_abi = timeLine.size() >= 2 ? timeLine.get(1) : null;
                String display = timeLine.size() >= 3 ? timeLine.get(2) : null;
                processName = timeLine.size() >= 4 ? timeLine.get(3) : null;
                // Fallback order for content: a non-empty logcat section, then text built from the
                // display line, then a fixed text when there is no ABI line, otherwise text built
                // from the ABI line.
                if (isLogcatInfoEnd && logcatInfo.length() > 0) {
                    content = logcatInfo.toString();
                } else if (display != null) {
                    content = com.applovin.exoplayer2.e.g.s_2.b(isJavaCrash ? "" : "", isJavaCrash ? "" : "",
                            android.support.v4.media.session.c_2.c(display).append(ic.a_2.a("", "")));
                } else if (cpu_abi == null) {
                    content = ic.a_2.a(isJavaCrash ? "" : "", isJavaCrash ? "" : "");
                } else {
                    content = com.applovin.exoplayer2.e.g.s_2.b(isJavaCrash ? "" : "", isJavaCrash ? "" : "",
                            android.support.v4.media.session.c_2.c(cpu_abi).append(ic.a_2.a("", "")));
                }
                // A non-empty anrDict section is appended after whichever content was chosen
                // above, with a separator text between them.
                if (isAnrDictEnd && anrDict.length() > 0) {
                    content = android.support.v4.media.session.c_2.c(content)
                            .append(ic.a_2.a("", "")).append(anrDict).toString();
                }
            } else {
                content = ic.a_2.a(isJavaCrash ? "" : "", isJavaCrash ? "" : "");
            }
        } else {
            content = ic.a_2.a(isJavaCrash ? "" : "", isJavaCrash ? "" : "");
        }
        CrashEntity entity = new CrashEntity();
        entity.put(ic.a_2.a("", ""), content);
        entity.put(ic.a_2.a("", ""), time);
        entity.put(ic.a_2.a("", ""), processName);
        entity.put(ic.a_2.a("", ""), isJavaCrash);
        return entity;
    }

    /**
     * The URL is picked from the crash type, so LAUNCH records go to the launch endpoint and every
     * other type goes to the crash endpoint.
     */
    public static ReportEntity createReportEntity(File dir, CrashType type) {
        CrashEntity entity = loadCrashRecord(dir);
        String name = dir.getName();
        // Takes the text after the last '_' of the directory name; with no '_', lastIndexOf
        // returns -1, so the whole name is used (for example "java_1700" gives "1700", "abc" gives
        // "abc").
        String suffix = name.substring(name.lastIndexOf('_') + 1);
        JSONObject object = entity.getJson().optJSONObject(ic.a_2.a("", ""));
        // The nested value is only filled in when it is absent, so a value already in the record
        // is kept; a failure while building it is printed and the report is still returned.
        if (object.optString(ic.a_2.a("", ""), null) == null) {
            try {
                object.put(ic.a_2.a("", ""),
                        ic.a_2.a("", "") + InsightCore.getConfig().getAppId()
                        + ic.a_2.a("", "") + suffix + ic.a_2.a("", "")
                        + CrashType.LAUNCH);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        ReportEntity report = new ReportEntity();
        report.setUrl(type == CrashType.LAUNCH ? NetworkTypes.getLaunchUrl() : NetworkTypes.getCrashUrl());
        report.setJson(entity.getJson());
        report.setEncrypt(NetworkTypes.isEncrypt());
        return report;
    }

    /**
     * Always returns the target path, even when the write fails, because writeJsonObject swallows
     * its own errors and JSONException is only printed.
     */
    public static String saveCrashJson(File crashDir,
                                       String fileName,
                                       String jsonContent,
                                       JSONObject json,
                                       String filePath,
                                       boolean isJavaCrash) {

        // Creates the directory first; writeJsonObject would otherwise fail silently when it opens
        // the file.
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        File crashFile = new File(crashDir, fileName);
        JSONObject info = new JSONObject();
        try {
            info.put(ic.a_2.a("", ""), jsonContent);
            info.put(ic.a_2.a("", ""), json);
            // A null filePath is stored as an empty string, so the key is always present when
            // parseReportFile reads the file back.
            info.put(ic.a_2.a("", ""), filePath == null ? "" : filePath);
            info.put(ic.a_2.a("", ""), isJavaCrash);
            writeJsonObject(crashFile, info, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return crashFile.getAbsolutePath();
    }

    //简单地目录下保存错误信息
    public static String saveCrashJsonSimple(File crashDir,
                                             String fileName,
                                             String jsonContent,
                                             JSONObject json,
                                             boolean isJavaCrash) {

        // Delegates with a null filePath, which saveCrashJson stores as an empty string.
        return saveCrashJson(crashDir,
                fileName,
                jsonContent,
                json,
                null,
                isJavaCrash);
    }

    /**
     * Returns null for a null or empty path instead of throwing, and callers must allow for that
     * null.
     */
    public static String readFileTextByPath(String filePath, String separator) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            return readFileText(new File(filePath), separator);
        }
    }

    //按照行读文件
    public static String readFileText(File file, String separator) throws IOException {
        // An offset of -1 skips nothing, so the whole file is read.
        return CrashFileUtils.readFileTextFromOffset(file, separator, -1L);
    }

    /**
     * The separator goes only between lines, so "a" and "b" with "\n" give "a\nb" with no trailing
     * separator; a null separator joins lines directly, and an empty file gives "".
     */
    public static String readFileTextFromOffset(File file, String separator, long offset) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            if (offset > 0L) {
                // The skip counts characters decoded by FileReader, not bytes, and the line read
                // next is thrown away because the skip may land mid-line.
                reader.skip(offset);
                //跳过偏移后残缺的一行
                reader.readLine();
            }
            String line;
            while ((line = reader.readLine()) != null) {
                if (builder.length() != 0 && separator != null) {
                    builder.append(separator);
                }
                builder.append(line);
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return builder.toString();
    }

    /**
     * Uses the same offset rule as readFileTextFromOffset, but each remaining line becomes one
     * string element and no separator is involved.
     */
    public static JSONArray readLinesAsJsonArray(File file, long offset) throws IOException {
        BufferedReader reader = null;
        JSONArray array = new JSONArray();
        try {
            reader = new BufferedReader(new FileReader(file));
            if (offset > 0L) {
                reader.skip(offset);
                reader.readLine();
            }

            String line;
            while ((line = reader.readLine()) != null) {
                array.put(line);
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }

        return array;
    }

    /**
     * Errors are printed, not thrown, so the caller cannot tell whether the copy worked, and a
     * partial destination file may be left behind.
     */
    public static void copyFile(File source, File des) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            if (source != null && des != null) {
                // Parent directories are created before the output stream opens, because
                // FileOutputStream does not create them.
                des.getParentFile().mkdirs();
                fis = new FileInputStream(source);
                fos = new FileOutputStream(des);
                int size;
                byte[] buffer = new byte[8192];
                // The loop stops when read returns -1 at end of file; the buffer is non-empty, so
                // a read never returns 0 here.
                while ((size = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, size);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(fos);
        }
    }

    /**
     * Null or empty text returns early, so no file or parent directory is created and an append
     * call changes nothing.
     */
    public static void writeText(File file, String text, boolean append) throws IOException {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        file.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, append);
            // String.getBytes uses the platform default charset.
            fos.write(text.getBytes());
            fos.flush();
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    /**
     * A null or empty map leaves the file untouched. Only IOException is caught, so a null key or
     * value, which Properties rejects with NullPointerException, reaches the caller.
     */
    public static void writeProperties(File file, Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            FileOutputStream fos = null;
            try {
                Properties properties = new Properties();
                fos = new FileOutputStream(file);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    properties.setProperty(entry.getKey(), entry.getValue());
                }
                properties.store(fos, ic.a_2.a("", ""));
            } catch (IOException e) {
                DebugLogger.logWarnException(e);
            } finally {
                IoUtils.closeQuietly(fos);
            }
        }
    }

    /**
     * Returns null when the file is missing or unreadable, since FileNotFoundException is an
     * IOException; otherwise returns a new HashMap with one entry per property name.
     */
    public static Map<String, String> loadProperties(File file) {
        FileInputStream fis = null;
        try {
            Properties properties = new Properties();
            fis = new FileInputStream(file);
            properties.load(fis);
            Set<String> names = properties.stringPropertyNames();
            HashMap<String, String> map = new HashMap<>();
            for (String name : names) {
                map.put(name, properties.getProperty(name));
            }
            return map;
        } catch (IOException e) {
            DebugLogger.logWarnException(e);
            return null;
        } finally {
            IoUtils.closeQuietly(fis);
        }
    }

    /**
     * Overwrites the file, because FileWriter opens it without append, and any Throwable during
     * the write is swallowed. A null array returns before the directories are created.
     */
    public static void writeJsonArray(File file, JSONArray array, boolean flag) {
        if (array == null) {
            return;
        }
        file.getParentFile().mkdirs();
        BufferedWriter writer = null;

        try {
            writer = new BufferedWriter(new FileWriter(file));
            JsonWriter2.writeArray(array, writer);
        } catch (Throwable ignore) {
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }


    /**
     * Uses the same overwrite-and-swallow behaviour as writeJsonArray, applied to one object.
     */
    public static void writeJsonObject(File file, JSONObject object, boolean flag) {
        if (object == null) {
            return;
        }
        file.getParentFile().mkdirs();
        BufferedWriter writer = null;

        try {
            writer = new BufferedWriter(new FileWriter(file));
            JsonWriter2.writeObject(object, writer);
        } catch (Throwable ignore) {
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }


    /**
     * Closing the ZipOutputStream also closes the caller's stream, so the stream cannot be used
     * after this call.
     */
    public static void zipFiles(OutputStream stream, File... files) throws IOException {
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(stream);
            // A fixed first entry is opened before any file entries and is left empty, since
            // nothing is written to it before the next putNextEntry.
            out.putNextEntry(new ZipEntry(ic.a_2.a("", "")));
            for (File file : files) {
                addFilesToZip(out, file);
            }
        } finally {
            IoUtils.closeQuietly(out);
        }
    }



    /**
     * Starts with an empty relative path, so the children of a source directory land at the
     * archive root with no extra folder prefix.
     */
    private static void zipFileToPath(String des, File source) throws java.io.IOException {
        ZipOutputStream out = null;

        try {
            new File(des).getParentFile().mkdirs();
            out = new ZipOutputStream(new FileOutputStream(des));
            addToZip(out, source, "");
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * A directory argument contributes its children, each named by its own file name, but the
     * directory itself gets no prefix. A plain file is added under its own name, and a missing
     * file or null listing adds nothing.
     */
    private static void addFilesToZip(ZipOutputStream zos, File file) throws IOException {
        if (file != null && file.exists()) {
            File[] fileArray = file.isDirectory() ? file.listFiles() : new File[]{file};
            if (fileArray == null) {
                return;
            }
            for (int i = 0; i < fileArray.length; i++) {
                addToZip(zos, fileArray[i], fileArray[i].getName());
            }
        }
    }

    /**
     * Recursion builds entry names from relativePath; a directory whose listing is null is skipped
     * without an entry.
     */
    private static void addToZip(ZipOutputStream zos, File file, String relativePath) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        FileInputStream in = null;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }

            zos.putNextEntry(new ZipEntry(com.applovin.exoplayer2.e.g.s_2.b("", "",
                    android.support.v4.media.session.c_2.c(relativePath))));
            // The root call passes "" and keeps the prefix empty, so only nested directories add
            // their own path to child names.
            String nextPath = relativePath.length() == 0 ? ""
                    : com.applovin.exoplayer2.e.g.s_2.b("", "",
                    android.support.v4.media.session.c_2.c(relativePath));
            for (int i = 0; i < files.length; i++) {
                addToZip(zos, files[i], nextPath + files[i].getName());
            }
        } else {
            zos.putNextEntry(new ZipEntry(relativePath));
            try {
                in = new FileInputStream(file);
                int len;
                byte[] buffer = new byte[4096];
                // Copies until read returns -1; the input is closed in finally even if a zip write
                // throws.
                while (-1 != (len = in.read(buffer))) {
                    zos.write(buffer, 0, len);
                }
            } finally {
                IoUtils.closeQuietly(in);
            }
        }
    }

    /**
     * A missing path counts as success, while a path that cannot be written returns false without
     * deleting anything.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        } else if (!file.canWrite()) {
            return false;
        } else {
            boolean result = true;
            if (file.isFile()) {
                // The "true &" does not change the value, so the result is just the delete
                // outcome.
                result = true & file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();

                // Failures are combined with &= and the loop keeps going, so it deletes as much as
                // it can. For example, a directory holding writable a.txt and read-only b.txt
                // loses a.txt, keeps b.txt, fails its own delete and returns false.
                for (int i = 0; files != null && i < files.length; i++) {
                    if (files[i].isFile()) {
                        if (!files[i].canWrite()) {
                            result = false;
                            continue;
                        }
                        result &= files[i].delete();
                    } else {
                        result &= deleteRecursively(files[i]);
                    }
                }

                // The directory itself is deleted last, which succeeds only when every child was
                // removed.
                result &= file.delete();
            }

            return result;
        }
    }

    public static boolean deleteRecursivelyByPath(String path) {
        // An empty path returns false, while a path to a missing file returns true through
        // deleteRecursively.
        return TextUtils.isEmpty(path) ? false : deleteRecursively(new File(path));
    }

    public static boolean isJsonArrayEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static JSONArray readJsonArray(String path) throws IOException {
        // An empty path gives null; otherwise every line of the file becomes one element.
        return TextUtils.isEmpty(path) ? null : readLinesAsJsonArray(new File(path), -1L);
    }

    /**
     * Null content or regex gives an empty array. String.split drops trailing empty parts, so
     * "a,b,," with "," gives ["a","b"].
     */
    public static JSONArray splitToJsonArray(String content, String regex) {
        JSONArray ret = new JSONArray();
        if (content != null && regex != null) {
            for (String str : content.split(regex)) {
                ret.put(str);
            }
        }
        return ret;
    }


    /**
     * Unlike writeJsonObject, a failure is recorded into the object itself and reported through
     * Logger2. The file may still be partly written, because the recorded error changes only the
     * in-memory object.
     */
    public static void writeJsonWithError(File file, JSONObject object, boolean flag) {
        if (object == null) {
            return;
        }
        file.getParentFile().mkdirs();
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            JsonWriter2.writeObject(object, writer);
        } catch (Throwable e) {
            try {
                // A JSONException while recording the error is ignored, and the report below is
                // still sent.
                object.put(ic.a_2.a("", ""), e.toString());
                CrashEntity.putFilter(object, ic.a_2.a("", ""),
                        ic.a_2.a("", ""),
                        e.getLocalizedMessage());
            } catch (JSONException ignore) {

            }
            Logger2.getInstance().report(ic.a_2.a("", ""), e);
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    public static boolean isDirectoryEmpty(File pathDir) {
        // list returns null for a path that is not a directory or cannot be read, and that case is
        // treated as empty.
        String[] children = pathDir.list();

        return children == null || children.length == 0;
    }

    public static String readFileContent(File file) throws IOException {
        return readFileText(file, "\n");
    }

    public static String readFileContentByPath(String path) throws IOException {
        return readFileTextByPath(path, "\n");
    }

    //压缩文件夹下所有文件
    public static void compressPath(String sourcePath, String destPath) throws IOException {
        // The arguments are swapped into zipFileToPath order: destination first, then source.
        CrashFileUtils.zipFileToPath(destPath, new File(sourcePath));
    }

    //读取case文件下内容
    public static CrashEntity loadCrashRecord(File dir) {
        // Whether this is a Java crash is read from the directory name, and that flag picks the
        // fallback texts used in parseLogFile.
        boolean isJavaCrash = dir.getName().contains(ic.a_2.a("", ""));
        File file = new File(dir, ic.a_2.a("", ""));
        CrashEntity entity = parseLogFile(file, isJavaCrash);
        boolean vailed = false;
        // Checks sibling files with a fixed prefix plus index 0 up to getReportVersion() - 1; for
        // a version of 3 that is suffixes 0, 1 and 2, merged in that order.
        for (int i = 0; i < JavaCrashWriter.getReportVersion(); i++) {
            File verifyFile = FileUtils.getSiblingFile(dir, ic.a_2.a("", "") + i);
            if (verifyFile.exists()) {
                try {
                    String jsonContent = CrashFileUtils.readFileContentByPath(verifyFile.getAbsolutePath());
                    entity.merge(new JSONObject(jsonContent));
                    // vailed becomes true once at least one file parses and merges; a file that
                    // fails to read or parse is skipped without changing the flag.
                    vailed = true;
                } catch (Throwable e) {
                }
            }
        }
        entity.put(ic.a_2.a("", ""), ic.a_2.a(vailed ? "" : "", vailed ? "" : ""));
        JSONObject originObj = entity.getJson().optJSONObject(ic.a_2.a("", ""));
        // The header is rebuilt from the current context and a long value read from the record, or
        // 0 when it is absent.
        Header header = Header.create(InsightCore.getContext(),
                entity.getJson().optLong(ic.a_2.a("", ""), 0));
        JSONObject updateObj = header.toJson();
        // With no header object yet, the new header is set; otherwise the fresh values are merged
        // into the existing object.
        if (originObj == null) {
            entity.setHeader(updateObj);
        } else {
            JsonUtils2.mergeJson(originObj, updateObj);
        }
        return entity;
    }

    /**
     * Reads the wrapper file written by saveCrashJson. Any failure, including a missing file or
     * bad JSON, returns null. Absent keys become "" for strings, null for the object and false for
     * the flag.
     */
    public static ReportEntity parseReportFile(String path) {
        try {
            String content = CrashFileUtils.readFileContentByPath(path);
            if (content == null) {
                return null;
            } else {
                JSONObject json = new JSONObject(content);
                ReportEntity entity = new ReportEntity();
                entity.setUrl(json.optString(ic.a_2.a("", "")));
                entity.setJson(json.optJSONObject(ic.a_2.a("", "")));
                entity.setFilePath(json.optString(ic.a_2.a("", "")));
                entity.setEncrypt(json.optBoolean(ic.a_2.a("", ""), false));
                return entity;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The argument is used as a file path. Only IOException and JSONException are caught and
     * turned into null.
     */
    public static ReportEntity parseReportEntity(String content) {
        try {
            String fileContent = CrashFileUtils.readFileContentByPath(content);
            JSONObject json = new JSONObject(fileContent);
            ReportEntity entity = new ReportEntity();
            entity.setName(json.optString(ic.a_2.a("", "")));
            entity.setAddress(json.optString(ic.a_2.a("", "")));
            entity.setMode(json.optString(ic.a_2.a("", "")));
            ArrayList<String> array = new ArrayList<>();
            JSONArray jsonArray = json.optJSONArray(ic.a_2.a("", ""));
            // The path list is set only when the array key is present, so the entity's paths are
            // not touched when it is missing.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    array.add(jsonArray.getString(i));
                }
                entity.setPaths(array);
            }
            return entity;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file is created and then passed to tryLockFile; the returned value is not stored here,
     * and any failure is reported through Logger2.
     */
    public static void createNativeMarker(File dir) {
        File marker = new File(dir, ic.a_2.a("", ""));

        try {
            marker.createNewFile();
            NativeImpl.tryLockFile(marker.getAbsolutePath());
        } catch (Throwable e) {
            Logger2.getInstance().report(ic.a_2.a("", ""), e);
        }

    }

    public static boolean checkNativeCrashFlag(File file) {
        // A path that is not a plain file is treated as a directory, and the fixed marker name
        // inside it is checked instead.
        if (!file.isFile()) {
            file = new File(file, ic.a_2.a("", ""));
        }

        if (!file.exists()) {
            return false;
        } else {
            try {
                int result = NativeImpl.tryLockFile(file.getAbsolutePath());
                // A positive result is passed to unlockFile and the method returns false. A
                // negative result returns true. Zero or a thrown error falls through to false.
                if (result > 0) {
                    NativeImpl.unlockFile(result);
                    return false;
                } else if (result < 0) {
                    return true;
                }
            } catch (Throwable e) {
                Logger2.getInstance().report(ic.a_2.a("", ""), e);
            }

            return false;
        }
    }
}
