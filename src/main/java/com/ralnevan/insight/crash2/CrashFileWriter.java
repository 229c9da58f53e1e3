/*
 * Writes crash and log records to a directory under the app's root dir first and then tries to
 * send them, removing the directory only when the send succeeds, so an unsent record stays on
 * disk. Custom logs, ANR reports and Java crashes follow that save-then-send path. Native crashes
 * are sent straight away with their dump, mapping and session files, and writeAsync only sends, on
 * the scheduler thread. The single instance keeps the context from InsightCore for every path
 * lookup.
 */
package com.ralnevan.insight.crash2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.SessionFiles;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util.DataCache;
import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.CrashSwitches;
import com.ralnevan.insight.util2.DebugLogger;
import com.ralnevan.insight.util2.FileUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class CrashFileWriter {

    @SuppressLint("StaticFieldLeak")
    private static volatile CrashFileWriter instance;


    private volatile Context context;

    private CrashFileWriter(Context context) {
        this.context = context;
    }

    /**
     * Created on first call without locking; the context InsightCore returns at that moment is
     * kept for the life of the instance.
     */
    public static CrashFileWriter getInstance() {
        if (instance == null) {
            instance = new CrashFileWriter(InsightCore.getContext());
        }
        return instance;
    }

    /**
     * 自定义Log写入
     */
    public void writeLog(JSONObject data) {
        if (data == null || data.length() <= 0) {
            return;
        }
        try {
            //首先将log写入本地磁盘
            String url = AppConfig.getLogUrl();
            // The directory is named by FileUtils.getFormattedTag() under the root dir, and it is
            // the one deleted after a successful send.
            File sessionDir = new File(FileUtils.getRootDir(context), FileUtils.getFormattedTag());
            CrashFileUtils.saveCrashJsonSimple(sessionDir, sessionDir.getName(), url, data, AppConfig.isUploadEnabled());

            NetResult netResult = AppConfig.send(url, data.toString());
            if (netResult.isSuccess()) {
                CrashFileUtils.deleteRecursively(sessionDir);
            }

        } catch (Throwable throwable) {
            DebugLogger.logWarnException(throwable);
        }


    }

    /**
     * 写ANR文件
     *
     * @param upload    是否立即上报并删除
     */
    public void writeAnrLog(JSONObject data, long timestamp, boolean upload) {
        if (data == null || data.length() <= 0) {
            return;
        }
        try {
            //首先将log写入本地磁盘
            String url = AppConfig.getSessionKey();
            // The directory name is built from the ANR timestamp, so the same timestamp maps to
            // the same directory.
            File sessionDir = new File(FileUtils.getRootDir(context), InsightCore.buildCrashDirName(timestamp, CrashType.ANR, false, false));

            CrashFileUtils.saveCrashJsonSimple(sessionDir, sessionDir.getName(), url, data, AppConfig.isUploadEnabled());
            // Without upload, or while uploads are stopped, the report is only saved locally.
            if (upload && !Npth.isStopUpload()) {
                //然后立即尝试上报
                data.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                data.put(StringDecoder.decode("", ""), sessionDir.getName());
                CrashSwitches.applySwitches(data);
                File[] files;
                // During an ongoing crash, the session files that other processes recorded for
                // this timestamp are attached too; the current process's entry is skipped, and two
                // slots at the end stay reserved for the fixed attachments.
                if (RuntimeState.isCrashOngoing()) {
                    Map<String, SessionFiles.FileEntry> sessionFiles = SessionFiles.getSessionFiles(timestamp, StringDecoder.decode("", ""));
                    files = new File[2 + sessionFiles.size()];
                    int index = 0;
                    for (Map.Entry<String, SessionFiles.FileEntry> entry : sessionFiles.entrySet()) {
                        if (entry.getKey().equals(AppProcessUtils.getProcessName(context))) {
                            continue;
                        }
                        files[index++] = FileUtils.getNamedDir(context, entry.getValue().file);
                    }
                } else {
                    files = new File[2];
                }
                // The last two slots hold the native file directory and this timestamp's session
                // file whatever the array size; for example, with three other-process entries the
                // array has five slots and these fill indexes 4 and 3.
                files[files.length - 1] = FileUtils.getNamedDir(context, InsightCore.getNativeFileName());
                files[files.length - 2] = SessionFiles.getSessionFile(timestamp);
                NetResult netResult = AppConfig.sendWithFiles(url, data.toString(), files);
                if (netResult.isSuccess()) {
                    CrashFileUtils.deleteRecursively(sessionDir);
                    // The version directory is removed as well when Npth reports no crash.
                    if (!Npth.hasCrash()) {
                        CrashFileUtils.deleteRecursively(FileUtils.getVersionDir(InsightCore.getContext()));
                    }
                }
            }
        } catch (Throwable throwable) {
        }
    }


    /**
     * Returns true only when the send succeeded and the directory was removed; empty data or a
     * failed or throwing send gives false and leaves the saved copy.
     */
    public boolean writeJavaLog(long timestamp, JSONObject data) {
        if (data == null || data.length() <= 0) {
            return false;
        }
        try {
            //首先将log写入本地磁盘
            String url = AppConfig.getSessionKey();
            File sessionJavaDir = new File(FileUtils.getRootDir(context), FileUtils.appendText(InsightCore.getJavaFileName()));
            // Saved with the session upload flag, not the general flag used by the log and ANR
            // writers.
            CrashFileUtils.saveCrashJsonSimple(sessionJavaDir, sessionJavaDir.getName(), url, data, AppConfig.isSessionUploadEnabled());
            //然后立即尝试上报
            data.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            CrashSwitches.applySwitches(data);
            NetResult netResult = AppConfig.sendLog(url, data.toString());
            if (netResult.isSuccess()) {
                CrashFileUtils.deleteRecursively(sessionJavaDir);
                return true;
            }
        } catch (Throwable throwable) {
            DebugLogger.logWarnException(throwable);
        }
        return false;
    }

    public boolean writeNativeLog(JSONObject data, File dumpFile, File mappingFile) {
        try {
            String url = AppConfig.getNativeUrl();
            CrashSwitches.applySwitches(data);
            // Nothing is saved locally here; the dump, the mapping file, the session file for the
            // current time and the DataCache base directory go with the JSON, and the result is
            // the send outcome.
            NetResult netResult = AppConfig.sendNative(url, data.toString(), dumpFile, mappingFile,
                    SessionFiles.getSessionFile(System.currentTimeMillis()), new File(DataCache.getBaseDir()));
            return netResult.isSuccess();
        } catch (Throwable throwable) {
            DebugLogger.logWarnException(throwable);
        }
        return false;
    }

    public void writeAsync(final JSONObject data) {
        if (data == null || data.length() == 0) {
            return;
        }

        // The posted task adds a field to the caller's JSONObject later, on the scheduler thread,
        // and ignores the send result; no copy is kept on disk.
        TaskExecutor.getScheduler().post(new Runnable() {
            @Override
            public void run() {
                String url = AppConfig.getSessionKey();
                try {
                    data.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppConfig.sendLog(url, data.toString());
            }
        });
    }
}
