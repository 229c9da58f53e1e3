/*
 * Installs itself as the process-wide default uncaught exception handler, keeps the previous one,
 * and turns each uncaught Java throwable into a crash directory holding a text dump. handleCrash
 * writes that dump, asks the interceptors and the configured ignore rule whether to ignore the
 * crash, renames the directory when ignored or when extra data is missing, triggers native log
 * collection and upload, then calls at most one of two callbacks. A crash that is not ignored
 * waits for dump files and for other in-flight crashes, then goes to the previous handler. An
 * ignored crash runs the interceptors' afterCrash hooks and, on the main thread, re-enters the
 * Looper; any throwable from those steps is handled again by the loop in uncaughtException. Static
 * helpers queue reported throwables and messages on a task executor, and static flags let other
 * code ask whether a crash is under way.
 */
package com.ralnevan.insight.crash;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ExtendedCrashCallback;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.Logger2;
import com.ralnevan.insight.pending.PendingFileRemover;
import com.ralnevan.insight.crash2.CrashFileManager;
import com.ralnevan.insight.crash2.CrashFileWriter;
import com.ralnevan.insight.crash2.FileReadyChecker;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.CrashEntityBuilder;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.dispatch.CrashDispatcher;
import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.CrashSwitches;
import com.ralnevan.insight.util2.DebugLogger;
import com.ralnevan.insight.util2.DigestWriter;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.IoUtils;
import com.ralnevan.insight.util2.NativeDumpFiles;
import com.ralnevan.insight.util2.StackTraceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * Singleton; creating the instance is what installs it as the default handler.
 */
public class JavaCrashHandler implements Thread.UncaughtExceptionHandler {

    private static JavaCrashHandler instance;
    /**
     * Number of handleCrash calls entered on this handler; at 3 or more, further calls return at
     * once unless switch 0x10000 is on. Only the ignored path lowers it.
     */
    private volatile int nestedDepth = 0;
    /**
     * Handler that was the default before this one; crashes that are not ignored are passed on to
     * it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Crashes being handled right now; each handleCrash adds one, and the thread that finishes
     * takes its own one off, then waits for the count to reach zero.
     */
    private volatile int pendingCount = 0;
    /**
     * Called only for launch-window crashes it accepts.
     */
    private CrashCallback javaCallback;
    /**
     * Stays true once set; a crash arriving while it is already true also marks its thread through
     * crashFlag.
     */
    private static volatile boolean crashing = false;
    /**
     * Extra data from the latest crash, handed to extended OOM and crash callbacks; each crash
     * overwrites it.
     */
    private JSONArray extraData;
    private CrashCallback nativeCallback;
    /**
     * Used as a set of keys; the stored values are plain placeholder objects.
     */
    private ConcurrentHashMap<String, Object> customKeys = new ConcurrentHashMap<>();
    private static ArrayList<CrashInterceptor> interceptors = new ArrayList<>();
    /**
     * Crash files by file name, filled by writeCrashFile and cleared when switch 0x1 is on.
     */
    private ConcurrentHashMap<String, Object> crashFiles = new ConcurrentHashMap<>();
    /**
     * True on a thread whose crash began while another crash was already being handled.
     */
    private static volatile ThreadLocal<Boolean> crashFlag = new ThreadLocal<>();

    private JavaCrashHandler() {
        installHandler();
    }

    /**
     * ORs the result codes of all interceptors in list order, e.g. results 1 and 2 give 3. An
     * interceptor that throws is reported and skipped. If reading the list fails, the loop stops
     * and returns what it has so far.
     */
    private static int runInterceptors(Throwable th, Thread thread) {
        int ret = 0;
        for (int index = 0; index < interceptors.size(); index++) {
            CrashInterceptor itp;
            try {
                itp = interceptors.get(index);
            } catch (Throwable e) {
                return ret;
            }
            try {
                ret |= itp.interceptCrash(th, thread);
            } catch (Throwable th1) {
                Logger2.getInstance().report(ic.a_2.a("", ""), th1);
            }
        }
        return ret;
    }

    public static JavaCrashHandler getInstance() {
        if (instance == null) {
            instance = new JavaCrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // handleCrash returns a throwable only on the ignored path, from an afterCrash hook or
        // from the re-entered Looper. That throwable is handled as a fresh crash until null comes
        // back.
        Throwable newThrowable = throwable;
        do {
            newThrowable = handleCrash(thread, newThrowable);
        } while (newThrowable != null);
    }

    /**
     * Returns the stack digest only when the stream path's digest dump succeeds. The native path
     * and both fallbacks return null, so handleCrash then skips the configured ignore rule.
     */
    private String writeCrashFile(File file, boolean oomThread, Throwable th, String crash, Thread thread, boolean isNativeOOM) {
        String filePath = file.getAbsolutePath();
        // The file is recorded before creation is tried. If creating it fails, the open below
        // fails too and nothing is written.
        crashFiles.put(file.getName(), file);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            NativeImpl.prepareFile(filePath);
        } catch (Throwable e) {
            //ignore
        }
        String jt = null;

        // For an out-of-memory throwable flagged by its message, writes go through a native file
        // descriptor and not a Java stream.
        if (isNativeOOM) {
            int fd = NativeImpl.openFile(filePath);
            // A descriptor of zero or less means the open failed, and the file stays empty.
            if (fd > 0) {
                try {
                    NativeImpl.writeFile(fd, AppProcessUtils.getProcessName(InsightCore.getContext()));
                    NativeImpl.writeFile(fd, "\n");
                    NativeImpl.writeFile(fd, th.getMessage());
                    NativeImpl.writeFile(fd, "\n");
                    // Header lines are process name, message, and the class name followed by a
                    // separator and the message when one exists, then the thread name. A failure
                    // here is swallowed so the separator and stack are still attempted.
                    NativeImpl.writeFile(fd, th.getClass().getName());
                    if (th.getMessage() != null) {
                        NativeImpl.writeFile(fd, ic.a_2.a("", ""));
                        NativeImpl.writeFile(fd, th.getMessage());
                    }
                    NativeImpl.writeFile(fd, "\n");
                    NativeImpl.writeFile(fd, thread.getName());
                    NativeImpl.writeFile(fd, "\n");
                } catch (Throwable e) {
                    //ignore
                }

                // Written in its own try so a broken header does not drop the separator.
                try {
                    NativeImpl.writeFile(fd, ic.a_2.a("", ""));
                    NativeImpl.writeFile(fd, "\n");
                } catch (Throwable e) {
                    //ignore
                }

                StackTraceUtils.dumpThrowable(th, fd);
                NativeImpl.closeFile(fd);
            }
        } else {
            FileOutputStream fos = null;
            try {
                // Opened in append mode, so anything already in the file is kept.
                fos = new FileOutputStream(file, true);
            } catch (Throwable e) {
                //ignore
            }
            if (fos != null) {
                try {
                    // With switch 0x8000 on, the header is skipped: the exception thrown here
                    // lands in the catch below.
                    if (CrashSwitches.isEnabled(0x8000)) {
                        throw new RuntimeException(ic.a_2.a("",
                                ""));
                    }
                    // Header is process name, message, toString and thread name, one per line.
                    fos.write((AppProcessUtils.getProcessName(InsightCore.getContext()) + "\n").getBytes());
                    fos.write((th.getMessage() + "\n").getBytes());
                    fos.write((th + "\n").getBytes());
                    fos.write((thread.getName() + "\n").getBytes());
                } catch (Throwable e) {
                    //ignore
                }

                try {
                    fos.write(ic.a_2.a("", "").getBytes());
                } catch (Throwable e) {
                    //ignore
                }

                try {
                    // With switch 0x2000 on, the digest dump is skipped and control goes straight
                    // to the fallback.
                    if (CrashSwitches.isEnabled(0x2000)) {
                        throw new RuntimeException(ic.a_2.a("",
                                ""));
                    }
                    PrintStream ps = new PrintStream(fos);
                    // On the main thread, stack lines are kept only up to the first matching line
                    jt = StackTraceUtils.dumpThrowableWithDigest(th, thread, ps, Looper.getMainLooper() == Looper.myLooper() ? new DigestWriter.StackLineFilter() {

                        public boolean matched = false;

                        // Once any line contains the marker string, that line and every later one
                        // are rejected, e.g. lines A, B (marker), C keep only A.
                        @Override
                        public boolean accept(String line) {
                            if (!matched && line.contains(ic.a_2.a("", ""))) {
                                matched = true;
                            }
                            return !matched;
                        }
                    } : new DigestWriter.StackLineFilter());
                    IoUtils.closeQuietly(fos);
                } catch (Throwable e1) {
                    // First fallback is a plain printStackTrace into the same stream. Switch
                    // 0x4000 forces the second fallback, which writes a marker line and both
                    // failures' text.
                    try {
                        if (CrashSwitches.isEnabled(0x4000)) {
                            throw new RuntimeException(ic.a_2.a("",
                                    ""));
                        }
                        th.printStackTrace(new PrintStream(fos));
                    } catch (Throwable e2) {
                        try {
                            fos.write(ic.a_2.a("", "").getBytes());
                            fos.write((e1 + "\n").getBytes());
                            fos.write((e2 + "\n").getBytes());
                        } catch (Throwable e) {
                            //ignore
                        }
                    }
                }
                IoUtils.closeQuietly(fos);
            }
        }
        return jt;
    }

    /**
     * Returns null when the crash went on to the previous handler or the depth guard stopped it.
     * On the ignored path it returns whatever throwable runAfterCrashInterceptors produced.
     */
    private Throwable handleCrash(Thread thread, Throwable th) {
        if (nestedDepth >= 3 && !CrashSwitches.isEnabled(0x10000)) {
            return null;
        }

        nestedDepth++;
        pendingCount++;
        // A crash already under way means this one is nested, so this thread is flagged.
        if (crashing) {
            crashFlag.set(true);
        }
        crashing = true;
        long crashTime = System.currentTimeMillis();
        boolean launchCrash = isLaunchTime(crashTime);
        boolean isOom = false;
        boolean nativeOom;
        try {
            // nativeOom needs both the type check and the message check. If either check throws,
            // nativeOom is false while isOom keeps any value already set.
            isOom = StackTraceUtils.isOutOfMemory(th);
            nativeOom = isOom && StackTraceUtils.isOutOfMemoryByMessage(th);
        } catch (Throwable e) {
            nativeOom = false;
        }

        boolean crashIgnored = false;
        boolean nativeProcessAlive = false;
        try {
            // The name is built from time, type, OOM state and a final flag; the flag is false
            // here and true in the rename below.
            String crashUUID = InsightCore.buildCrashDirName(crashTime, launchCrash ? CrashType.LAUNCH : CrashType.JAVA, isOom, false);
            File crashFile = new File(FileUtils.getCrashDir(InsightCore.getContext()), crashUUID);
            File jeFile = new File(crashFile, ic.a_2.a("", ""));
            // Written before interceptors are asked, so the dump exists even for crashes that end
            // up ignored.
            String jt = writeCrashFile(jeFile, isOom, th, crashUUID, thread, nativeOom);
            // Bit 1 of the interceptors' result marks the crash as ignored
            boolean interceptFlag = (runInterceptors(th, thread) & 1) != 0;
            boolean jtIgnored = false;
            // The configured ignore rule is asked only when interceptors did not already ignore
            // the crash and a digest exists.
            if (!interceptFlag && jt != null) {
                jtIgnored = InsightCore.getConfig().isCrashIgnored(jt);
            }
            crashIgnored = interceptFlag || jtIgnored;

            extraData = CrashEntityBuilder.buildExtraData(th, thread, crashFile);

            // Ignored crashes and those without extra data move to a directory named with the flag
            // set. jeFile is repointed so callbacks get the path inside the renamed directory.
            if (extraData == null || crashIgnored) {
                crashUUID = InsightCore.buildCrashDirName(crashTime, launchCrash ? CrashType.LAUNCH : CrashType.JAVA, isOom, true);
                File crashFileNew = new File(FileUtils.getCrashDir(InsightCore.getContext()), crashUUID);
                crashFile.renameTo(crashFileNew);
                jeFile = new File(crashFileNew, ic.a_2.a("", ""));
            }

            NativeDumpFiles.collectNativeLogs();
            CrashFileManager.getInstance().postUpload();
            // True only when RuntimeState.checkFiles reports 1 for the two names.
            nativeProcessAlive = checkNativeStatus();

            // OOM callbacks run here while the native side is alive. Otherwise they run in the
            // finally block, but only on the path that is not ignored.
            if (nativeOom && nativeProcessAlive) {
                notifyOomCallbacks(thread, th, launchCrash, crashTime);
            }
            if (CrashSwitches.isEnabled(0x1)) {
                crashFiles.clear();
            }

            CrashType crashType = launchCrash ? CrashType.LAUNCH : CrashType.JAVA;
            DebugLogger.logInfo(ic.a_2.a("",
                    "") + launchCrash);
            PendingFileRemover.getInstance().onCrash(crashType, crashTime, crashUUID);

            // Defaults to true, and a filter that throws leaves it true.
            boolean filterResult = filterJavaCrash(thread, th);
            // The else-if means at most one callback runs. javaCallback takes only launch crashes
            // it accepts; every other accepted crash goes to nativeCallback.
            if (filterResult && javaCallback != null && launchCrash && javaCallback.accepts(th)) {
                javaCallback.onCrash(crashTime, thread, th, crashUUID, jeFile, jt, crashIgnored);
                DebugLogger.logInfo((Object) (ic.a_2.a("",
                        "") + th.toString()));
            } else if (filterResult && nativeCallback != null && nativeCallback.accepts(th)) {
                nativeCallback.onCrash(crashTime, thread, th, crashUUID, jeFile, jt, crashIgnored);
                DebugLogger.logInfo((Object) (ic.a_2.a("",
                        "") + th.toString()));
            }
        } catch (Throwable ePrivate) {
            // An OutOfMemoryError raised while handling is dropped without logging.
            if (!StackTraceUtils.isOutOfMemory(ePrivate)) {
                DebugLogger.logException((Throwable) ePrivate);
            }
        } finally {
            if (!crashIgnored) {
                try {
                    if (nativeOom && !nativeProcessAlive) {
                        notifyOomCallbacks(thread, th, launchCrash, crashTime);
                    }
                    // Order matters: dump files settle first, then other concurrent crashes
                    // finish, then the previous handler gets the crash. Errors here are swallowed.
                    waitForDumpDirs();
                    waitForPendingCrashes();
                    callDefaultHandler(thread, th);
                } catch (Throwable ignored) {
                }
            } else {
                // Same lock as waitForPendingCrashes, so the decrements don't race with other
                // crashing threads.
                synchronized (this) {
                    pendingCount--;
                    nestedDepth--;
                }
                return runAfterCrashInterceptors(th, thread);
            }
        }
        return null;
    }

    /**
     * Returns at once when both the crash and log directories are empty. Otherwise it polls
     * readiness every 500 ms for up to 10 s, about 20 checks, then gives up.
     */
    private void waitForDumpDirs() {
        File dumpDir = FileUtils.getCrashDir(InsightCore.getContext());
        File logDir = FileUtils.getLogDir(InsightCore.getContext());
        if (CrashFileUtils.isDirectoryEmpty(dumpDir) &&
                CrashFileUtils.isDirectoryEmpty(logDir)) {
            return;
        }
        long startTime = SystemClock.uptimeMillis();
        while (!FileReadyChecker.isReady()) {
            if (SystemClock.uptimeMillis() - startTime < 10000) {
                try {
                    SystemClock.sleep(500L);
                } catch (Throwable throwable) {
                    //ignore
                }
            } else {
                break;    // force break
            }
        }
    }

    public boolean hasCustomKey(String aKey) {
        return customKeys.containsKey(aKey);
    }

    private boolean checkNativeStatus() {
        String[] signals = new String[]{ic.a_2.a("", ""), ic.a_2.a("", "")};
        int result = RuntimeState.checkFiles(signals);
        return result == 1;
    }

    /**
     * Does nothing when there is no previous handler or it is this handler, which keeps it from
     * recursing into itself. Switch 0x200 also blocks forwarding.
     */
    private void callDefaultHandler(Thread thread, Throwable th) {
        if (defaultHandler != null) {
            if (defaultHandler == this) {
                return;
            }
            if (CrashSwitches.isEnabled(0x200)) {
                return;
            }
            defaultHandler.uncaughtException(thread, th);
        }
    }

    /**
     * Leaves defaultHandler untouched if this handler is already installed. Storing itself as the
     * previous handler would make forwarding a no-op.
     */
    private void installHandler() {
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler == this) {
            return;
        }
        this.defaultHandler = defaultHandler;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Takes this crash off the count, then waits in 50 ms steps for up to 10 s for other crashes
     * to finish. For example, with two threads crashing the count reaches 2, and each waits until
     * both have decremented.
     */
    private void waitForPendingCrashes() {
        synchronized (this) {
            pendingCount--;
        }
        long startTime = SystemClock.uptimeMillis();
        while (pendingCount != 0) {
            if (SystemClock.uptimeMillis() - startTime < 10000) {
                SystemClock.sleep(50);
            } else {
                break;
            }
        }
    }

    /**
     * Returns false only when a configured filter returns false. No filter, or a filter that
     * throws, gives true.
     */
    private boolean filterJavaCrash(Thread thread, Throwable throwable) {
        ICrashFilter crashFilter = InsightCore.getConfig().getCrashFilter();
        boolean filter = true;
        try {
            if (crashFilter != null && !crashFilter.onJavaCrashFilter(throwable, thread)) {
                filter = false;
            }
        } catch (Throwable ignored) {

        }
        return filter;
    }

    public void setJavaCallback(CrashCallback javaCallback) {
        this.javaCallback = javaCallback;
    }

    public void setNativeCallback(CrashCallback nativeCallback) {
        this.nativeCallback = nativeCallback;
    }

    /**
     * Registers a key; a duplicate key replaces the placeholder and has no other effect.
     */
    public void addCustomKey(String key) {
        customKeys.put(key, new Object());
    }

    /**
     * A null throwable is ignored. The entity is built on the executor with a marker field set to
     * 1, and the dispatcher may return null to drop it; otherwise it is written asynchronously.
     * Every failure is swallowed.
     */
    public static void reportThrowable(final Throwable t) {
        if (t == null) {
            return;
        }
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Context context = InsightCore.getContext();
                        CrashEntity crashEntity = CrashEntity.create(System.currentTimeMillis(),
                                context, null, t);

                        crashEntity.put(ic.a_2.a("", ""), 1);

                        // Dispatch to callbacks.
                        crashEntity = CrashDispatcher.getInstance().process(CrashType.CUSTOM_JAVA, crashEntity);

                        if(crashEntity != null) {
                            CrashFileWriter.getInstance().writeAsync(crashEntity.getJson());
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {

        }
    }

    /**
     * Same flow as reportThrowable, but the entity holds only the message and the marker field,
     * with no throwable or context data.
     */
    public static void reportCustomMessage(final String message) {
        if (message == null) {
            return;
        }
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        CrashEntity crashEntity = new CrashEntity();
                        crashEntity.put(ic.a_2.a("", ""), (Object) message);

                        crashEntity.put(ic.a_2.a("", ""), 1);
                        // Dispatch to callbacks.
                        crashEntity = CrashDispatcher.getInstance().process(CrashType.CUSTOM_JAVA, crashEntity);
                        if(crashEntity != null) {
                            CrashFileWriter.getInstance().writeAsync(crashEntity.getJson());
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {

        }
    }

    /**
     * The first afterCrash hook that throws stops the loop, and its throwable is returned. A
     * failure reading the list ends the hooks early.
     */
    private static Throwable runAfterCrashInterceptors(Throwable t, Thread thread) {
        for (int index = 0; index < interceptors.size(); index++) {
            try {
                CrashInterceptor itp = interceptors.get(index);
                try {
                    itp.afterCrash(t, thread);
                } catch (Throwable throwable) {
                    return throwable;
                }
            } catch (Throwable ignored) {
                break;
            }
        }
        // On the main thread, Looper.loop is entered again so the app keeps processing messages
        // after an ignored crash. A throwable escaping the loop is returned for handling.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                return e;
            }
        }
        return null;
    }

    public static boolean isLaunchTime(long crashTime) {
        return LaunchWindow.isInLaunchWindow(crashTime);
    }

    /**
     * Type is LAUNCH or JAVA from the launch flag, and extended callbacks also get extraData. A
     * callback that throws is logged, and the rest still run.
     */
    private void notifyOomCallbacks(Thread thread, Throwable th, boolean isLaunch, long crashTime) {
        List<IOOMCallback> iOOMCallbackList = CallbackRegistry.getInstance().getOomCallbacks();
        CrashType ct;
        if(isLaunch) {
            ct = CrashType.LAUNCH;
        } else {
            ct = CrashType.JAVA;
        }

        for (IOOMCallback oomcb : iOOMCallbackList) {
            try {
                if (oomcb instanceof ExtendedCrashCallback) {
                    ExtendedCrashCallback aehiCb = (ExtendedCrashCallback) oomcb;
                    aehiCb.onOomCrash(ct, th, thread, crashTime, extraData);

                } else {
                    oomcb.onCrash(ct, th, thread, crashTime);
                }
            } catch (Throwable ignored) {
                DebugLogger.logWarnException(ignored);
            }
        }
    }

    /**
     * Chooses the launch or Java callback list and passes each callback the stack trace as a
     * string. It records each callback's elapsed milliseconds, e.g. "12", in the entity under a
     * prefix plus the callback's class name, whether the callback succeeded or threw.
     */
    public void notifyCrashCallbacks(Thread thread, Throwable th, boolean isLaunch, CrashEntity crashEntity) {
        CrashType ét;
        List<ICrashCallback> list;
        if (isLaunch) {
            list = CallbackRegistry.getInstance().getLaunchCallbacks();
            ét = CrashType.LAUNCH;
        } else {
            list = CallbackRegistry.getInstance().getJavaCallbacks();
            ét = CrashType.JAVA;
        }
        for (ICrashCallback iCrashCallback : list) {
            long st = SystemClock.uptimeMillis();
            try {
                if (iCrashCallback instanceof ExtendedCrashCallback) {
                    ExtendedCrashCallback eci = (ExtendedCrashCallback) iCrashCallback;
                    eci.onJavaCrash(ét, StackTraceUtils.stackTraceToString(th), thread, extraData);
                } else {
                    iCrashCallback.onCrash(ét, StackTraceUtils.stackTraceToString(th), thread);
                }
                crashEntity.putExtra(ic.a_2.a("", "")
                        + iCrashCallback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - st));
            } catch (Throwable e) {
                DebugLogger.logWarnException(e);
                crashEntity.putExtra(ic.a_2.a("", "")
                        + iCrashCallback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - st));
            }
        }
    }

    public static boolean isCrashing() {
        return crashing;
    }

    /**
     * False on any thread where the flag was never set.
     */
    public static boolean isCrashThread() {
        Boolean f = crashFlag.get();
        if (f == null) {
            return false;
        }
        return f;
    }
}
