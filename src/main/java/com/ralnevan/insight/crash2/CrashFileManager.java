/*
 * Finds crash records left on disk by earlier runs, groups them by a group name taken from file or
 * directory names, turns each into a JSON report, uploads it and deletes what was handled.
 * process(true) runs processCrashes, which fills the groups map from the core, root and cache
 * directories, uploads ungrouped Java records at once and then hands the map to scheduleUpload.
 * scheduleUpload keeps re-posting itself every 5 seconds until it may call uploadPending.
 * uploadPending runs the native pass over every group, then the Java pass, then deletes each
 * group's named directory and calls finish. The selectedCrash and decided state of each CrashGroup
 * links the native pass to the Java pass. The finished flag and the groups map decide whether any
 * later call still does work.
 */
package com.ralnevan.insight.crash2;

import android.content.Context;
import android.text.TextUtils;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.Logger2;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.io.FileCleaner;
import com.ralnevan.insight.device.DeviceId;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.CrashEntityBuilder;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportEntity;
import com.ralnevan.insight.entity.ReportSender;
import com.ralnevan.insight.crash.JavaCrashHandler;
import com.ralnevan.insight.nativecrash.NativeCrashReader;
import com.ralnevan.insight.nativecrash.NativeDumpParser;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.pending.PendingFileRemover;
import com.ralnevan.insight.runtime.CrashFilter;
import com.ralnevan.insight.runtime.ProcessInfo;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.SessionIdUtils;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.TimeUtils;
import com.ralnevan.insight.runtime.TimelineLogs;
import com.ralnevan.insight.db.UploadManager;
import com.ralnevan.insight.db.model.CrashRecord;
import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.CrashSwitches;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.JsonUtils2;
import com.ralnevan.insight.util2.NetworkUtils;
import com.ralnevan.insight.util2.ControllerListener;

import app.core2.ParcelUtils;

import stringtable.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single process-wide instance from getInstance; its methods share the groups map and flags, so
 * uploads for one scan run in order through the posted tasks.
 */
public final class CrashFileManager {

    public List<File> pendingFiles = new ArrayList<>();
    public List<File> uploadedFiles = new ArrayList<>();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile CrashFileManager instance = null;
    private Context context;
    /**
     * Cache for isApmEnabled: -1 means not computed yet, 0 means disabled, 1 means enabled; once
     * set it is never reset.
     */
    private int uploadMode = -1;
    /**
     * Group name to CrashGroup, built by processCrashes and set to null by finish; uploadPending
     * does nothing while it is null.
     */
    private HashMap<String, CrashGroup> groups;
    /**
     * Volatile because postUpload may read it on another thread than the one that runs finish;
     * once true, scheduleUpload, uploadPending and postUpload all stop.
     */
    private volatile boolean finished = false;
    /**
     * Holds Java records whose names give no group; non-null only while processCrashes runs, which
     * makes it a guard against re-entry.
     */
    private CrashGroup pendingGroup;
    /**
     * Posted with a 5-second delay by scheduleUpload, so it forms a retry loop that ends only when
     * uploadPending runs or finish is called.
     */
    private Runnable delayedUploadTask = new Runnable() {
        @Override
        public void run() {
            scheduleUpload();
        }
    };
    /**
     * Posted by postUpload to start uploading on the executor thread without the startup delay.
     */
    private Runnable immediateUploadTask = new Runnable() {
        @Override
        public void run() {
            uploadPending();
        }
    };

    private void discardFile(File file, CrashGroup group) {
    }

    /**
     * Returns false when list() gives null, which java.io.File does for a non-directory or an I/O
     * error; otherwise returns true on the first non-empty name that passes the endsWith check.
     */
    private boolean hasEntries(File nativeFile) {
        boolean foundValidFile = false;
        String[] fileNames = nativeFile.list();
        if (fileNames == null) {
            return false;
        }

        for (String fileName: fileNames) {
            if (!TextUtils.isEmpty(fileName) && fileName.endsWith("")) {
                foundValidFile = true;
                break;
            }
        }

        return foundValidFile;
    }

    /**
     * All crash records that share one group name, from the core dir, root dir and cache dir; the
     * Java and native passes read and update its selection fields.
     */
    public static class CrashGroup {
        public String groupName;
        public List<CrashFile> javaCrashes = new ArrayList();
        public List<CrashFile> nativeCrashes = new ArrayList();
        /**
         * Earliest-timestamp Java crash that has a known type other than ANR and no marker in its
         * name; null if there is none.
         */
        public CrashFile firstCrash;
        /**
         * Record chosen as the one reported normally; when APM is off, other records in the group
         * get extra filter fields and a header value. uploadNativeGroup sets it first and
         * uploadGroup fills it only if it is still null.
         */
        public CrashFile selectedCrash;
        /**
         * Set once a native record has been chosen, so no later native record in the same group
         * can replace it.
         */
        public boolean decided = false;
        /**
         * Length of the array that NativeDumpParser returned for this group; uploadGroup sends it
         * as a filter field.
         */
        public int nativeCount = 0;

        public CrashGroup(String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * One crash entry on disk, either a Java crash directory or a native crash directory.
     */
    public static class CrashFile {
        public File file;
        /**
         * -1 when the record came from the two-argument constructor, which all native records and
         * unparseable Java records use.
         */
        public long timestamp = -1;
        public long endTime = -1;
        /**
         * Null when the name could not be parsed or its type token matched no known type;
         * uploadGroup then treats the entry as a ready-made report.
         */
        public CrashType crashType;
        public String fileName;

        public CrashFile(File file, long timestamp, CrashType crashType) {
            this.file = file;
            this.timestamp = timestamp;
            this.crashType = crashType;
            fileName = file.getName();
        }

        /**
         * Leaves timestamp and endTime at -1.
         */
        public CrashFile(File file, CrashType crashType) {

            this.file = file;
            this.crashType = crashType;
            fileName = file.getName();
        }
    }

    /**
     * Splits a name that passes the suffix check into parts: part 0 is the start time, part 1 the
     * type token, part 2 the group name, part 4 the end time. For example, part 0 "1000" and part
     * 4 "1500" give timestamp 1000 and endTime 1500. Names with fewer than 5 parts go to the
     * pending group with a null type, and names without the suffix are deleted.
     */
    private void classifyCrashFile(HashMap<String, CrashGroup> groups,
                                   CrashGroup pendingGroup,
                                   File crashFile, String crashFileName) {
        if (crashFileName.endsWith(StringDecoder.decode("", ""))) {
            String[] crashParts = crashFileName.split(
                    StringDecoder.decode("", ""));
            // Short names cannot give a group, so they are kept with a null type and uploaded in
            // processCrashes through the pending group.
            if (crashParts.length < 5) {
                pendingGroup.javaCrashes.add(new CrashFile(crashFile, null));
            } else {
                long crashTimestamp = -1;
                long endTime = -1;
                try {
                    crashTimestamp = Long.parseLong(crashParts[0]);
                    endTime = Long.parseLong(crashParts[4]);
                } catch (Throwable throwable) {
                    pendingGroup.javaCrashes.add(new CrashFile(crashFile, null));
                    Logger2.getInstance().report(StringDecoder.decode("", ""),
                            new RuntimeException(ParcelUtils.concat("", "",
                                    new StringBuilder(), crashFileName)));
                    return;
                }

                String groupName = crashParts[2];
                CrashType crashType = null;
                // A token that matches none of the three types leaves crashType null, but the
                // record still joins its named group below.
                if (crashParts[1].equals(StringDecoder.decode("", ""))) {
                    crashType = CrashType.LAUNCH;
                } else if (crashParts[1].equals(StringDecoder.decode("", ""))) {
                    crashType = CrashType.JAVA;
                } else if (crashParts[1].equals(StringDecoder.decode("", ""))) {
                    crashType = CrashType.ANR;
                }

                // Groups are created lazily, so the same name from a native directory and from a
                // Java file ends up in one CrashGroup.
                CrashGroup crashGroup = groups.get(groupName);
                if (crashGroup == null) {
                    crashGroup = new CrashGroup(groupName);
                    groups.put(groupName, crashGroup);
                }

                CrashFile crash = new CrashFile(crashFile, crashTimestamp, crashType);
                crash.endTime = endTime;
                CrashFile javaCrashes = crashGroup.firstCrash;
                // Replaces the current first crash only when the new timestamp is strictly
                // earlier: with a current first at 2000, a record at 1500 replaces it and one at
                // 2500 does not. Because collectJavaFiles walks names in reverse order, on a tie
                // the entry seen first stays.
                if (javaCrashes == null || javaCrashes.timestamp > crash.timestamp) {
                    if (crashType != null && crashType != CrashType.ANR && !crashFileName
                            .contains(StringDecoder.decode("", ""))) {
                        crashGroup.firstCrash = crash;
                    }
                }

                // Every parsed record goes into javaCrashes, whether or not it became firstCrash,
                // so each one is uploaded.
                crashGroup.javaCrashes.add(crash);
            }

        } else {
            CrashFileUtils.deleteRecursively(crashFile);
        }
    }

    /**
     * Looks at no more than the first 5 entries of the core dir, in the order listFiles returns
     * them, which java.io.File does not define; later entries are left for another scan. Matching
     * directories become groups and their parsed dump count is stored.
     */
    private void collectNativeGroups(HashMap<String, CrashGroup> groups) {
        File coreDir = FileUtils.getCoreDir(context);
        File[] files = coreDir.listFiles();
        if (files != null && files.length != 0) {
            int maxIndex = Math.min(files.length, 5);
            File file;
            for (int i = 0; i < files.length && i < maxIndex; i++) {
                file = files[i];
                JSONArray unpackedDump;
                try {
                    if (file.isDirectory() && file.getName().endsWith(
                            StringDecoder.decode("", ""))) {
                        String groupName = file.getName();
                        CrashGroup crashGroup = groups.get(groupName);
                        if (crashGroup == null) {
                            crashGroup = new CrashGroup(groupName);
                            groups.put(groupName, crashGroup);
                        }
                        // Builds the dump array from the entry's meta and backup directories; the
                        // result sets nativeCount and is written to the report dir only when it is
                        // non-empty.
                        unpackedDump = NativeDumpParser.parse(FileUtils.getMetaDir(file),
                                FileUtils.getBackupDir(file));
                        crashGroup.nativeCount = unpackedDump.length();
                        if (crashGroup.nativeCount > 0) {
                            // A failed write is ignored, but nativeCount stays set, so the Java
                            // reports still carry the count.
                            try {
                                File reportFile = FileUtils.getReportDir(file);
                                CrashFileUtils.writeJsonArray(reportFile, unpackedDump, false);
                            } catch (Throwable throwable) {
                            }
                        }
                    } else {
                        CrashFileUtils.deleteRecursively(file);
                    }
                } catch (Throwable throwable) {
                    Logger2.getInstance().report(StringDecoder.decode("", ""), throwable);
                    CrashFileUtils.deleteRecursively(file);
                }
            }
        }
    }

    /**
     * Walks every entry in the root dir in reverse File order, which is lexicographic by path;
     * names that start with timestamps of equal length are therefore seen newest first.
     */
    private void collectJavaFiles(HashMap<String, CrashGroup> groups,
                                  CrashGroup pendingGroup) {

        File rootDir = FileUtils.getRootDir(context);
        File[] crashFiles = rootDir.listFiles();
        if (crashFiles == null) {
            return;
        }
        Arrays.sort(crashFiles, Collections.reverseOrder());

        File crashFile;
        for (int i = 0; i < crashFiles.length; i++) {
            crashFile = crashFiles[i];
            try {
                // Paths recorded by uploadGroup after a failed delete were already uploaded, so
                // they are deleted here and skipped rather than sent again.
                if (UploadManager.getInstance().isRecorded(crashFile.getAbsolutePath())) {
                    CrashFileUtils.deleteRecursively(crashFile);
                    continue;
                }

                // Entries carrying the native crash flag or a custom key are left untouched on
                // disk; of the rest, plain files are deleted and only directories are classified.
                if (!CrashFileUtils.checkNativeCrashFlag(crashFile)
                        && !JavaCrashHandler.getInstance().hasCustomKey(crashFile.getName())) {
                    if (crashFile.isFile()) {
                        CrashFileUtils.deleteRecursively(crashFile);
                        continue;
                    }

                    String crashFileName = crashFile.getName();
                    classifyCrashFile(groups, pendingGroup, crashFile, crashFileName);
                }
            } catch (Throwable throwable) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), throwable);
            }
        }
    }

    /**
     * Deletes the whole log directory on every scan, after Java entries are classified and before
     * the cache dir is read.
     */
    private void cleanTempDir(HashMap<String, CrashGroup> groups, CrashGroup pendingGroup) {
        File logDir = FileUtils.getLogDir(this.context);
        CrashFileUtils.deleteRecursively(logDir);
    }

    /**
     * Like collectNativeGroups, looks at no more than the first 5 cache-dir entries. Each matching
     * directory becomes a NATIVE record in the group named after it; any other entry, or one that
     * throws, is deleted.
     */
    private void collectNativeFiles(HashMap<String, CrashGroup> groups, CrashGroup pendingGroup) {
        File cacheDir = FileUtils.getCacheDir(context);
        File[] nativeCrashDirs = cacheDir.listFiles();
        if (nativeCrashDirs == null || nativeCrashDirs.length == 0) {
            return;
        }

        File file;
        for (int i = 0; i < nativeCrashDirs.length && i < 5; i++) {
            file = nativeCrashDirs[i];
            try {
                if (!file.isDirectory() ||
                        !file.getName().endsWith(StringDecoder.decode("", ""))) {
                    CrashFileUtils.deleteRecursively(file);
                } else {
                    String groupName = file.getName();
                    CrashGroup crashGroup = groups.get(groupName);
                    if (crashGroup == null) {
                        crashGroup = new CrashGroup(groupName);
                        groups.put(groupName, crashGroup);
                    }

                    crashGroup.nativeCrashes.add(new CrashFile(file, CrashType.NATIVE));
                }
            } catch (Throwable throwable) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), throwable);
                CrashFileUtils.deleteRecursively(file);
            }

        }

    }
    private CrashFileManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: the synchronized block runs only until the first instance exists,
     * and the Context comes from InsightCore at that first call.
     */
    public static CrashFileManager getInstance() {
        if (instance == null) {
            synchronized (CrashFileManager.class) {
                if (instance == null) {
                    instance = new CrashFileManager(InsightCore.getContext());
                }
            }
        }

        return instance;
    }

    /**
     * Collection must finish before any upload: the group fields set here (nativeCount,
     * firstCrash) are read by both upload passes. Unlike uploadPending, the pending group is sent
     * without checking the network.
     */
    private void processCrashes() {
        if (pendingGroup != null) {
            return;
        }

        pendingGroup = new CrashGroup(StringDecoder.decode("", ""));
        groups = new HashMap<>();

        collectNativeGroups(groups);
        collectJavaFiles(groups, pendingGroup);
        cleanTempDir(groups, pendingGroup);
        collectNativeFiles(groups, pendingGroup);
        // APM is passed as enabled and no filter is given, so pending records skip the selection
        // marking and the filter.
        uploadNativeGroup(pendingGroup, true, null);
        uploadGroup(pendingGroup, true, null);
        // Clearing the guard lets a later call run a new scan; groups is kept for scheduleUpload
        // and uploadPending.
        pendingGroup = null;
        if (groups.isEmpty()) {
            finish();
        } else {
            scheduleUpload();
        }
    }

    /**
     * Runs at most once per scan, because it always ends in finish; with no network, finish drops
     * the groups without deleting files, so the records are found again on the next scan.
     */
    private void uploadPending() {
        if (finished || groups == null) {
            return;
        }

        // 执行上传需要上传的npth
        if (!NetworkUtils.isNetworkAvailable(context)) {
            finish();
            return;
        }

        // Computed once and cached in uploadMode, so every group in this run uses the same value.
        boolean apmEnable = isApmEnabled();
        CrashFilter crashFilter = new CrashFilter(context);
        // The native pass runs for all groups before the Java pass because it may replace
        // selectedCrash and set decided, and uploadGroup decides which Java records to mark from
        // that selection.
        for (CrashGroup group : groups.values()) {
            uploadNativeGroup(group, apmEnable, crashFilter);
        }
        for (CrashGroup group : groups.values()) {
            uploadGroup(group, apmEnable, crashFilter);
        }
        // Named group directories are deleted only after both passes, because both pass that
        // directory to the writer and uploader.
        for (CrashGroup group : groups.values()) {
            deleteGroupDir(group);
        }


        // The filter state is saved once after all groups were checked, then finish stops further
        // uploads and releases the native side.
        crashFilter.save();
        TimeUtils.clear();
        finish();

    }

    /**
     * After this, scheduleUpload and uploadPending return at once and postUpload posts nothing;
     * groups becomes null, so a pending delayed task finds nothing to do.
     */
    private void finish() {
        finished = true;
        groups = null;
        NativeImpl.release();
    }


    /**
     * The && binds tighter than ||, so upload waits when there is no network, or when all of these
     * hold: 5000 ms or less have passed since init, APM exists and there is no crash. For example,
     * with init at 0 and the time now 3000, APM present and no crash, it waits; at 8000 it
     * uploads. While the network stays down it re-posts every 5 seconds.
     */
    private void scheduleUpload() {
        if (finished) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)
                || System.currentTimeMillis() - InsightCore.getInitTime() <= 5000L
                && InsightCore.getConfig().isApmExists() && !Npth.hasCrash()) {
            TaskExecutor.getInstance().postDelayed(delayedUploadTask, 5000L);
        } else {
            uploadPending();
        }

    }

    /**
     * Lazy and computed once: enabled only if RuntimeState was initialized and APM was ready at
     * the first call; later changes to RuntimeState are not seen.
     */
    private boolean isApmEnabled() {
        if (uploadMode == -1) {
            if (!RuntimeState.isInitialized() || !RuntimeState.isApmReady()) {
                uploadMode = 0;
            } else {
                uploadMode = 1;
            }
        }

        return uploadMode == 1;


    }

    /**
     * Handles no more than the first 5 config-dir entries. Names that pass the suffix check go to
     * PendingFileRemover; the others are parsed as stored reports, and unparseable ones are
     * deleted. A report is uploaded with one extra content field, and the config file and the
     * report's own file are deleted only when the upload succeeds. On failure or an exception the
     * file stays for a later run.
     */
    private void cleanExpiredFiles() {
        File[] configFiles = FileUtils.getConfigDir(context).listFiles();
        if (configFiles == null || configFiles.length == 0) {
            return;
        }

        int count = Math.min(configFiles.length, 5);
        for (int i = 0; i < configFiles.length && i < count; i++) {
            File file = configFiles[i];
            if (file.getName().endsWith(StringDecoder.decode("", ""))) {
                PendingFileRemover.getInstance().remove(file.getAbsolutePath());
            } else {
                try {
                    ReportEntity report = CrashFileUtils.parseReportEntity(
                            file.getAbsolutePath());
                    if (report == null) {
                        CrashFileUtils.deleteRecursively(file);
                    } else {
                        if (report.getContent() != null) {
                            report.getContent().put(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }

                        if (NetworkTypes.upload(NetworkTypes.getReportUrl(), report.getData(),
                                report.getParams(), report.getHeaders(), report.getExtra())) {
                            CrashFileUtils.deleteRecursively(file);
                            CrashFileUtils.deleteRecursively(report.getFile());
                        }
                    }
                } catch (Throwable throwable) {
                    Logger2.getInstance().report(StringDecoder.decode("", ""), throwable);
                }
            }
        }
    }
    /**
     * Turns each Java record in the group into a report and uploads it. Invalid reports and
     * records without a timeline file are deleted. Null-type records that hold an inner file named
     * like their directory, or have short names, are sent as-is. A failed send or an unreadable
     * timeline leaves the directory on disk for the next scan.
     */
    private void uploadGroup(CrashGroup crashGroup, boolean apmEnable, CrashFilter filter) {
        if (crashGroup.javaCrashes.isEmpty()) {
            return;
        }
        // Falls back to firstCrash only when the native pass did not already choose a record.
        if (crashGroup.selectedCrash == null) {
            crashGroup.selectedCrash = crashGroup.firstCrash;
        }

        for (CrashFile crashFile : crashGroup.javaCrashes) {
            try {
                final File crashFileDir = crashFile.file;
                CrashType crashType = crashFile.crashType;

                ReportEntity crashInfo = buildReport(crashFileDir, crashType,
                        crashGroup.groupName, crashFile.timestamp, crashFile.endTime);
                // A null report, missing content or missing header each mean the record can never
                // be sent, so its directory is deleted.
                if (crashInfo == null) {
                    CrashFileUtils.deleteRecursively(crashFileDir);
                } else {
                    JSONObject reportData = crashInfo.getContent();
                    if (reportData == null) {
                        CrashFileUtils.deleteRecursively(crashFileDir);
                    } else {
                        JSONObject header = reportData.optJSONObject(
                                StringDecoder.decode("", ""));
                        if (header == null) {
                            CrashFileUtils.deleteRecursively(crashFileDir);
                        } else {
                            // Null-type records come from parseReportFile and are already full
                            // reports, so they go straight to uploadDirect with no timeline or
                            // filter fields. A long-named null-type record without that inner file
                            // falls through to the timeline path.
                            if (crashType == null) {
                                File updateCrashFile = new File(crashFileDir, crashFileDir.getName());
                                if (updateCrashFile.exists()
                                        || crashFileDir.getName().split(
                                    StringDecoder.decode("", "")).length < 5) {
                                    if (NetworkTypes.uploadDirect(
                                            crashInfo.getUrl(), reportData.toString()).isSuccess()) {
                                        CrashFileUtils.deleteRecursively(crashFileDir);
                                        continue;
                                    }

                                    // On a failed direct upload the directory is kept so the next
                                    // scan tries again.
                                    continue;
                                }
                            }
                            File dataFile = CrashEntityBuilder.getTimelineFile(crashFileDir);
                            if (dataFile.exists()) {
                                final JSONArray timeLineLogs;
                                try {
                                    timeLineLogs = new JSONArray(
                                            CrashFileUtils.readFileContent(dataFile));
                                } catch (Throwable throwable) {
                                    // An unreadable timeline skips the record but keeps its
                                    // directory, unlike a missing timeline, which deletes it.
                                    continue;
                                }

                                try {
                                    JSONObject userData = reportData;
                                    // buildReport wraps launch reports in an outer object that
                                    // holds a one-element array, so filter fields go into that
                                    // inner report while header stays the outer one.
                                    if (crashType == CrashType.LAUNCH) {
                                        userData = ((JSONArray)reportData.opt(
                                                StringDecoder.decode(
                                                        "", ""))).optJSONObject(0);
                                    }

                                    // Grouped as (APM off and this record is not the selected one)
                                    // or (name has the marker). For example, with APM off and two
                                    // crashes whose first is selected, the second is marked with
                                    // filter fields and header value 2010, and only the first is
                                    // checked by the filter.
                                    if (!apmEnable && crashGroup.selectedCrash != crashFile
                                            || crashFile.fileName.contains(
                                                    StringDecoder.decode("", ""))) {
                                        try {
                                            CrashEntity.putFilter(userData,
                                                    StringDecoder.decode("", ""),
                                                    StringDecoder.decode("", ""),
                                                    String.valueOf(header.opt(
                                                            StringDecoder.decode("", ""))));
                                            CrashEntity.putFilter(userData,
                                                    StringDecoder.decode("", ""),
                                                    StringDecoder.decode("", ""),
                                                    String.valueOf(crashFile.fileName.contains(
                                                            StringDecoder.decode("", ""))));
                                            header.put(StringDecoder.decode("", ""),
                                                    2010);
                                        } catch (Throwable throwable) {
                                            Logger2.getInstance().report(
                                                    StringDecoder.decode("", ""),
                                                    throwable);
                                        }
                                    } else if (filter != null) {
                                        // A record that the filter rejects is deleted without
                                        // being uploaded or dispatched.
                                        if (!filter.accept(userData.optString(
                                                StringDecoder.decode("", ""),
                                                StringDecoder.decode("", "")))) {
                                            CrashFileUtils.deleteRecursively(crashFile.file);
                                            continue;
                                        }
                                    }

                                    // Every uploaded report carries its group name, the group's
                                    // native dump count, and one value copied from another field
                                    // of userData.
                                    CrashEntity.putFilter(userData,
                                            StringDecoder.decode("", ""),
                                            StringDecoder.decode("", ""),
                                            crashGroup.groupName);
                                    CrashEntity.putFilter(userData,
                                            StringDecoder.decode("", ""),
                                            StringDecoder.decode("", ""),
                                            String.valueOf(crashGroup.nativeCount));
                                    CrashEntity.putFilter(userData,
                                            StringDecoder.decode("", ""),
                                            StringDecoder.decode("", ""),
                                            userData.optString(
                                                    StringDecoder.decode("", ""),
                                                    StringDecoder.decode("", "")));
                                    // Applied to the whole reportData, which for launch crashes is
                                    // the outer wrapper, not userData.
                                    CrashSwitches.applySwitches(reportData);
                                    // split calls onReport for each piece of the report and
                                    // timeline; each piece is uploaded together with a log file
                                    // from the crash directory and the group's named directory.
                                    CrashEntityBuilder.split(reportData, timeLineLogs,
                                            new CrashEntityBuilder.ReportCallback() {
                                                @Override
                                                public void onReport(JSONObject data) {
                                                    File logFile = new File(
                                                            crashFileDir,
                                                            StringDecoder.decode(
                                                                    "", ""));
                                                    File rootDir =
                                                            FileUtils.getNamedDir(context, crashGroup.groupName);
                                                    NetworkTypes.uploadWithLogs(crashInfo.getUrl(),
                                                            data.toString(), logFile, rootDir);
                                                }
                                            });

                                    // When the directory cannot be deleted, its path is stored in
                                    // UploadManager, so collectJavaFiles deletes it on the next
                                    // scan rather than uploading it twice.
                                    if (!CrashFileUtils.deleteRecursively(crashFileDir)) {
                                        UploadManager.getInstance().add(CrashRecord.create(
                                                crashFileDir.getAbsolutePath()));
                                    }

                                    // Dispatch happens only after the upload calls and the delete,
                                    // with the full reportData.
                                    CrashDispatcher.dispatch(crashType, reportData);
                                } catch (Throwable throwable) {
                                    Logger2.getInstance().report(StringDecoder.decode("", ""),
                                            throwable);
                                    // Any failure while enriching or uploading deletes the record,
                                    // so a bad record is not retried forever.
                                    CrashFileUtils.deleteRecursively(crashFile.file);
                                }
                            } else {
                                CrashFileUtils.deleteRecursively(crashFileDir);
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), throwable);
                CrashFileUtils.deleteRecursively(crashFile.file);
            }
        }
    }
    /**
     * Runs the selection only when the group has at least one native record; otherwise
     * selectedCrash simply falls back to firstCrash. The network is checked once per group and one
     * reader is reused for each file.
     */
    private void uploadNativeGroup(CrashGroup crashGroup, boolean apmEnable, CrashFilter filter) {
        if (crashGroup.nativeCrashes.size() > 1 || !crashGroup.nativeCrashes.isEmpty()) {
            boolean networkEnable = NetworkUtils.isNetworkAvailable(this.context);
            // Starts from the Java firstCrash, so a native record is chosen only if no Java crash
            // qualifies or it is earlier.
            crashGroup.selectedCrash = crashGroup.firstCrash;
            final NativeCrashReader reader = new NativeCrashReader(this.context);
            for (CrashFile crashFile : crashGroup.nativeCrashes) {
                File file = crashFile.file;
                try {
                    reader.load(file);
                    final JSONObject crashJsonData = loadNativeObject(reader);
                    // A null or empty object means loadNativeObject rejected the dump or it held
                    // nothing; the else branch cleans up the reader's files.
                    if (crashJsonData != null && crashJsonData.length() != 0) {
                        if (crashJsonData.length() == 0) {
                            continue;
                        }

                        // With APM off, the first native record wins when no Java first crash
                        // exists. It also wins, once per group, when its timestamp is earlier than
                        // the selected Java crash: a first crash at 5000 loses to a native at
                        // 4000, but a native at 6000 is marked instead. Marked records get a
                        // filter field and header value 2010.
                        if (!apmEnable) {
                            long timestamp = crashJsonData.optLong(
                                    StringDecoder.decode("", ""));
                            if (crashGroup.selectedCrash == null) {
                                crashGroup.selectedCrash = crashFile;
                                crashGroup.decided = true;
                                if (filter != null) {
                                    if (!filter.accept(
                                            StringDecoder.decode("", ""))) {
                                        // A rejected native record is cleaned up and skipped, and
                                        // no dispatch happens for it.
                                        reader.cleanup();
                                        continue;
                                    }
                                }

                            } else if (!crashGroup.decided && timestamp < crashGroup.selectedCrash.timestamp) {
                                crashGroup.selectedCrash = crashFile;
                                if (filter != null) {
                                    if (!filter.accept(
                                            StringDecoder.decode("", ""))) {
                                        reader.cleanup();
                                        continue;
                                    }
                                }

                                if (!hasEntries(file)) {
                                    discardFile(file, crashGroup);
                                }

                                crashGroup.decided = true;
                            } else {
                                CrashEntity.putFilter(crashJsonData,
                                        StringDecoder.decode(
                                                "",
                                                ""), StringDecoder.decode("",
                                                ""),
                                        String.valueOf(crashJsonData.optJSONObject(StringDecoder.decode("", "")).opt(StringDecoder.decode("", ""))));
                                crashJsonData.optJSONObject(StringDecoder.decode("", "")).put(StringDecoder.decode("", ""), 2010);
                            }
                        } else if (filter != null) {
                            if (!filter.accept(StringDecoder.decode("", ""))) {
                                reader.cleanup();
                                continue;
                            }
                        }

                        CrashEntity.putFilter(crashJsonData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""), crashGroup.groupName);
                        CrashEntity.putFilter(crashJsonData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                crashJsonData.optString(
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", "")));
                        // Writing happens only with network. The timeline is built from log lines
                        // around the event time, limited to the event's start and end times, and
                        // each split piece is written to the group's named directory.
                        if (networkEnable) {
                            CrashDispatcher.CrashEvent crashEvent =
                                    new CrashDispatcher.CrashEvent(crashJsonData, CrashType.NATIVE);
                            long eventTimestamp = crashEvent.getTime();
                            // -1 means the event carries no time, so logs around the current time
                            // are used.
                            if (eventTimestamp == -1) {
                                eventTimestamp = System.currentTimeMillis();
                            }
                            JSONArray logLines = TimelineLogs.getInstance().getLogs(eventTimestamp);
                            JSONArray timelines = CrashEntityBuilder.mergeTimelines(crashEvent.getStartTime(),
                                    crashEvent.getEndTime(), logLines);
                            CrashEntityBuilder.split(crashJsonData, timelines, new CrashEntityBuilder.ReportCallback() {
                                @Override
                                public void onReport(JSONObject data) {
                                    CrashFileWriter.getInstance().writeNativeLog(data,
                                            file, FileUtils.getNamedDir(context,
                                                    crashGroup.groupName));
                                }
                            });
                            // Cleanup and markUploaded run only after every split piece was handed
                            // to the writer, so a failure inside split leaves the dump in place
                            // and goes to the catch below.
                            if (!reader.cleanup()) {
                                reader.markUploaded();
                            }
                        }

                        // Dispatched even when there is no network, so listeners see the crash
                        // whether or not it was written.
                        CrashDispatcher.dispatch(CrashType.NATIVE, crashJsonData);
                    } else {
                        reader.cleanup();
                    }
                } catch (Throwable throwable) {
                    Logger2.getInstance().report(StringDecoder.decode("", ""), throwable);
                    // Any failure deletes the whole native directory, so a dump that breaks
                    // parsing is not read again.
                    CrashFileUtils.deleteRecursively(file);
                }
            }
        } else {
            crashGroup.selectedCrash = crashGroup.firstCrash;
        }
    }

    /**
     * Deletes the group's named directory, which both upload passes used as the place for logs and
     * written pieces.
     */
    private void deleteGroupDir(CrashGroup crashGroup) {
        File dir = FileUtils.getNamedDir(context, crashGroup.groupName);
        CrashFileUtils.deleteRecursively(dir);
    }

    /**
     * A non-empty cached JSON from the reader is returned as-is. Otherwise the dump must be valid,
     * complete and not a duplicate before it is parsed; any failed check cleans up the reader and
     * returns null. In debug mode reader info is dumped before the checks.
     */
    private JSONObject loadNativeObject(NativeCrashReader reader) {
        JSONObject nativeObject = reader.getCachedJson();
        if (nativeObject != null && nativeObject.length() != 0) {
            return nativeObject;
        } else {
            if (InsightCore.getConfig().isDebugMode()) {
                reader.dumpInfo();
            }

            if (!reader.isValid()) {
                reader.cleanup();
                return null;
            } else if (!reader.isComplete()) {
                reader.cleanup();
                return null;
            } else if (reader.isDuplicate()) {
                reader.cleanup();
                return null;
            } else {
                reader.parse();
                return reader.toJson();
            }
        }
    }

    /**
     * The stop-upload flag wins over everything, and with apmEnable false nothing runs. Otherwise
     * the scan and first uploads come first, then stored config-dir reports, then stale file
     * cleanup.
     */
    public void process(boolean apmEnable) {
        if(Npth.isStopUpload()){
            return;
        }else if (apmEnable) {
            processCrashes();
            cleanExpiredFiles();
            FileCleaner.cleanStaleFiles();
        }
    }

    /**
     * Only the main process posts the immediate upload, and only while not finished; any
     * exception, for example from the process check, is swallowed.
     */
    public void postUpload() {
        try {
            if (!finished && AppProcessUtils.isMainProcess(InsightCore.getContext())) {
                TaskExecutor.getInstance().post(immediateUploadTask);
            }
        } catch (Throwable throwable) {
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Static hooks that let other code run the private upload steps on a given instance.
     */
    public static void runImmediate(CrashFileManager ins) {
        ins.uploadPending();
    }

    public static void runScheduled(CrashFileManager ins) {
        ins.scheduleUpload();
    }


    /**
     * Returns null when the path is a plain file, which is deleted. Null-type records are read
     * from an inner file named after the directory. ANR reports are returned without changes, and
     * other types are enriched and launch crashes wrapped. An entity with null content is returned
     * after its directory was deleted, and uploadGroup then deletes it again.
     */
    private ReportEntity buildReport(File crashFileDir, CrashType crashType, String groupName,
                                     long timestamp, long endTime) {
        ReportEntity crashInfo = null;
        try {
            if (crashFileDir.isFile()) {
                CrashFileUtils.deleteRecursively(crashFileDir);
            } else {
                boolean isLaunchCrash = crashType == CrashType.LAUNCH;
                if (crashType == null) {
                    File normalFile = new File(crashFileDir, crashFileDir.getName());
                    crashInfo = CrashFileUtils.parseReportFile(normalFile.getAbsolutePath());
                } else {
                    crashInfo = CrashFileUtils.createReportEntity(crashFileDir, crashType);
                    JSONObject reportData = crashInfo.getContent();

                    if (crashInfo.getContent() == null) {
                        CrashFileUtils.deleteRecursively(crashFileDir);
                    } else if (crashType == CrashType.ANR) {
                        return crashInfo;
                    } else {
                        reportData.put(
                                    StringDecoder.decode("", ""),
                                    timestamp);
                        reportData.put(StringDecoder.decode("", ""), endTime);
                        JSONObject header = reportData.optJSONObject(
                                StringDecoder.decode("", ""));

                        // A missing header is rebuilt from the crash timestamp; that object is
                        // read for the process name and the incomplete check, and for launch
                        // crashes it becomes the wrapper's header.
                        if (header == null) {
                            header = Header.create(context, timestamp).toJson();
                        } else if (isLaunchCrash) {
                            reportData.remove(StringDecoder.decode("", ""));
                        }

                        // Falls back to a fixed value when the header has no process name.
                        String processName =
                                header.optString(StringDecoder.decode("", ""), null);
                        CrashEntity.putFilter(reportData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                processName == null ? StringDecoder.decode(
                                        "", "") : processName);
                        // Session ids are looked up for the group only when the existing array is
                        // missing or empty, so ids already in the report are kept.
                        if (CrashFileUtils.isJsonArrayEmpty(reportData.optJSONArray(
                                StringDecoder.decode("", "")))) {
                            reportData.put(
                                    StringDecoder.decode("", ""),
                                    SessionIdUtils.getSessionIds(groupName));
                        }

                        CrashEntity.putFilter(reportData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        // The next filter fields record whether a field is set, whether the group
                        // has native, Java or ANR crashes, the root and emulator state, the native
                        // state, the group's crash count and the native flag, each as a string.
                        CrashEntity.putFilter(reportData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                String.valueOf(!JsonUtils2.isEmptyField(reportData,
                                        StringDecoder.decode("", ""))));
                        CrashEntity.putFilter(reportData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                String.valueOf(CrashEntity.hasNativeCrash(groupName)));
                        CrashEntity.putFilter(reportData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                String.valueOf(CrashEntity.hasJavaCrash(groupName)));
                        CrashEntity.putFilter(reportData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                String.valueOf(CrashEntity.hasAnr(groupName)));
                        CrashEntity.putFilter(reportData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                String.valueOf(Header.isRooted()));
                        CrashEntity.putFilter(reportData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                String.valueOf(NativeImpl.getNativeState()));
                        CrashEntity.putFilter(reportData, StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                String.valueOf(Header.isEmulator()));
                        CrashEntity.putFilter(reportData, StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                String.valueOf(CrashEntity.getCrashCount(groupName)));
                        CrashEntity.putFilter(reportData,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                String.valueOf(NativeCrashReader.getNativeFlag()));
                        // Adds the device id, the crash directory name and the current process
                        // name.
                        reportData.put(StringDecoder.decode("", ""),
                                DeviceId.getDeviceId(context));
                        reportData.put(StringDecoder.decode("", ""),
                                crashFileDir.getName());
                        reportData.put(StringDecoder.decode("", ""),
                                ProcessInfo.ProcessNameProvider.getProcessName());
                        // Compares the stored crash time for the group with the record timestamp:
                        // with timestamp 100000, a crash time of 130000 differs by 30000, under
                        // 60000, so the first value is used; 200000 differs by 100000 and picks
                        // the second. A parse failure or other error writes fixed fallback values.
                        try {
                            long crashTimestamp = Long.parseLong(
                                    TimeUtils.getCrashTime(timestamp, groupName));
                            CrashEntity.putFilter(reportData, StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    Math.abs(crashTimestamp - timestamp) < 60 *
                                            1000L ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                            reportData.put(StringDecoder.decode("", ""),
                                    String.valueOf(crashTimestamp));
                        } catch (Throwable throwable) {
                            reportData.put(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                            CrashEntity.putFilter(reportData, StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }

                        reportData.put(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        // Storage info is collected only when the report does not already have it.
                        if (reportData.opt(StringDecoder.decode(
                                "", "")) == null) {
                            CrashEntity.putStorageInfo(reportData,
                                    ControllerListener.collectStorageInfo(InsightCore.getContext()));
                        }

                        if (Header.isIncomplete(header)) {
                            CrashEntity.putFilter(reportData,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                        // Runs before launch wrapping, so it sees the flat report with all fields
                        // set above.
                        ReportSender.prepare(reportData);
                        crashInfo.getContent().put(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        // A launch crash is wrapped into a new object holding the report and its header
                        if (isLaunchCrash) {
                            JSONObject crashUnpacked = new JSONObject();
                            reportData.put(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                            // Moves one value to a new key in a single step, since remove returns
                            // the value it took out.
                            reportData.put(StringDecoder.decode("", ""),
                                    reportData.remove(
                                            StringDecoder.decode("", "")));
                            crashUnpacked.put(StringDecoder.decode("", ""),
                                    new JSONArray().put(reportData));
                            crashUnpacked.put(StringDecoder.decode("", ""),
                                    header);
                            crashInfo.setContent(crashUnpacked);
                        } else {
                            // Non-launch reports stay flat and get a numeric field set to 1 in
                            // place of the wrapper.
                            reportData.put(StringDecoder.decode("", ""), 1);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any exception deletes the directory, but the method still returns crashInfo if it
            // had been assigned, possibly only partly enriched.
            CrashFileUtils.deleteRecursively(crashFileDir);
            Logger2.getInstance().report(StringDecoder.decode("", ""), throwable);
        }

        return crashInfo;

    }
}
