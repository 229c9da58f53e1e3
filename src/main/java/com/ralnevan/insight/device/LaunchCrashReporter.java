/*
 * Receives uncaught crashes and records them as launch crashes. It accepts every throwable and, on
 * a crash, creates a directory under the root dir named after the process, places a native marker
 * there, and hands CrashDispatcher.assemble a callback. That callback's onEvent fills the entity
 * according to the step number it receives (cases 0 to 5). Its onEventWithFlag writes a JSON
 * snapshot into that directory for each op unless a switch blocks it. After assembly, the
 * crash-to-now duration is added to the entity.
 */
package com.ralnevan.insight.device;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.Logger2;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.BlockMonitor;
import com.ralnevan.insight.anr.MessageQueueHelper;
import com.ralnevan.insight.crash.CrashCallback;
import com.ralnevan.insight.crash.JavaCrashHandler;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.io.StartupMarker;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.SessionIdUtils;
import com.ralnevan.insight.runtime.assembly.RuntimeMonitor;
import com.ralnevan.insight.runtime.assembly.EventListener;
import com.ralnevan.insight.runtime.assembly.CrashDispatcher;
import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.CrashSwitches;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.StackTraceUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * Report the launch crash.
 */

public class LaunchCrashReporter implements CrashCallback {

    /**
     * Used to find the root directory, check for the main process, read memory info and get the
     * device id.
     */
    private Context context;

    public LaunchCrashReporter(Context cxt) {
        this.context = cxt;
    }

    @Override
    public boolean accepts(Throwable throwable) {
        // No filtering, so out-of-memory errors and every other throwable reach onCrash.
        return true;
    }

    @Override
    public void onCrash(final long timestamp, final Thread thread, final Throwable throwable,
                        final String processName, final File file, final String title, final boolean isOOM) {
        // isOOM comes from the caller and is kept separate from the stack-based isOutOfMemory
        // check made later.
        reportLaunchCrash(timestamp, thread, throwable, processName, file, title, isOOM);
    }

    /**
     * Synchronized on this instance, so crashes arriving from several threads are assembled one
     * after another.
     */
    private synchronized void reportLaunchCrash(final long currentTimestamp, final Thread thread,
                                                final Throwable throwable, final String processName,
                                                final File file, final String title,
                                                boolean isOOM) {
        // One directory per process name, so each process writes its files apart; mkdirs is fine
        // if the directory already exists.
        final File crashDir = new File(FileUtils.getRootDir(context), processName);
        JavaCrashHandler.getInstance().addCustomKey(crashDir.getName());
        crashDir.mkdirs();

        // The marker is on disk before any assembly step runs.
        CrashFileUtils.createNativeMarker(crashDir);

        // Computed once and captured by the callback; it decides whether memory info is added at
        // step 2 (OOM) or step 4 (otherwise), so it is added exactly once.
        final boolean isOutOfMemory = StackTraceUtils.isOutOfMemory(throwable);

        CrashEntity entity = CrashDispatcher.getInstance().assemble(CrashType.LAUNCH, null,
                new EventListener.Callback() {

                    // Overwritten at the start of each step, so it holds only the uptime at which
                    // the latest step began.
                    public long time = 0l;

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public CrashEntity onEvent(int step, CrashEntity entity) {
                        time = SystemClock.uptimeMillis();

                        switch (step) {
                            case 0:
                                // Step 0 records the stack trace text, the OOM flag, the crash
                                // timestamp and the activity count and last change time.
                                entity.put(StringDecoder.decode("", ""), (Object) StackTraceUtils
                                        .stackTraceToString(throwable));
                                entity.put(StringDecoder.decode("", ""), (Object) StringDecoder.decode("", ""));
                                entity.put(StringDecoder.decode("", ""), isOutOfMemory);
                                entity.put(StringDecoder.decode("", ""), currentTimestamp);
                                entity.put(StringDecoder.decode("", ""), RuntimeMonitor.getInstance().getActivityCount());
                                entity.put(StringDecoder.decode("", ""), RuntimeMonitor.getInstance().getLastChangeTime());
                                // Title fields are added only when a title exists; the isOOM
                                // string is added only when a title exists and isOOM is true.
                                if (title != null) {
                                    entity.put(StringDecoder.decode("", ""), (Object) title);
                                    entity.put(StringDecoder.decode("", ""), title);
                                    if (isOOM) {
                                        entity.put(StringDecoder.decode("", ""), String.valueOf(isOOM));
                                    }
                                }

                                return entity;
                            case 1:
                                entity.put(StringDecoder.decode("", ""), currentTimestamp);
                                entity.put(StringDecoder.decode("", ""),
                                        AppProcessUtils.isMainProcess(context));
                                entity.put(StringDecoder.decode("", ""), CrashType.JAVA);
                                // A null thread is stored as an empty name.
                                entity.put(StringDecoder.decode("", ""), thread != null ?
                                        (Object) thread.getName() : "");
                                // myTid is the id of the thread running this step, which need not
                                // be the crashed thread.
                                entity.put(StringDecoder.decode("", ""), Process.myTid());
                                entity.put(StringDecoder.decode("", ""), Npth.hasCrashWhenJavaCrash() ?
                                        StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                                entity.put(StringDecoder.decode("", ""), NativeImpl.isInited() ?
                                        StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                                // Other crash callbacks are notified here, so they see the fields
                                // that steps 0 and 1 have added.
                                JavaCrashHandler.getInstance().notifyCrashCallbacks(thread, throwable, true, entity);
                                return entity;
                            case 2:
                                if (isOutOfMemory) {
                                    AppProcessUtils.putMemoryInfo(context, entity.getJson());
                                }

                                entity.put(StringDecoder.decode("", ""), (Object) DeviceId.getDeviceId(context));
                                JSONArray floats = BlockMonitor.getInstance().toJsonArray();
                                entity.put(StringDecoder.decode("", ""), (Object) floats);
                                // One timeNow is shared by the block record and the message
                                // collection, so both describe the same moment.
                                long timeNow = SystemClock.uptimeMillis();
                                JSONObject json = BlockMonitor.getInstance().createRecord(timeNow).toJson();
                                entity.put(StringDecoder.decode("", ""), json);
                                JSONArray messages = MessageQueueHelper.collectMessages(100, timeNow);
                                entity.put(StringDecoder.decode("", ""), (Object) messages);
                                entity.put(StringDecoder.decode("", ""), String.valueOf(RuntimeState.getState()));
                                entity.put(StringDecoder.decode("", ""), String.valueOf(StartupMarker.startOnce()));
                                return entity;
                            case 3:
                                JSONObject stacks = StackTraceUtils.getThreadStacksJson(Thread.currentThread().getName());
                                // Thread stacks are stored only when the helper returns non-null.
                                if (stacks != null) {
                                    entity.put(StringDecoder.decode("", ""), stacks);
                                }
                                JSONArray sessionIds = SessionIdUtils.getSessionIds(InsightCore.getInitTime());
                                entity.put(StringDecoder.decode("", ""), (Object) sessionIds);

                                return entity;
                            case 4:
                                // Complements step 2: non-OOM crashes get memory info here, late
                                // in assembly.
                                if (!isOutOfMemory) {
                                    AppProcessUtils.putMemoryInfo(context, entity.getJson());
                                }
                                return entity;
                            case 5:
                                entity.put(StringDecoder.decode("", ""), (Object) processName);
                                return entity;
                        }
                        // Step numbers with no case return the entity unchanged.
                        return entity;
                    }

                    @Override
                    public CrashEntity onEventWithFlag(int op, CrashEntity entity, boolean isHeader) {

                        // When the switch for this op is enabled, nothing is written for it.
                        if (CrashSwitches.isEnabled(CrashSwitches.flagFor(op))) {
                            return entity;
                        }

                        try {
                            // The file name is the directory name plus a fixed suffix plus the op
                            // number, so op 3 gives "<dir><suffix>3". An IOException is only
                            // printed and assembly goes on.
                            CrashFileUtils.writeText(new File(crashDir, crashDir.getName() + StringDecoder.decode("", "") + op), entity.getJson().toString(), false);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return entity;
                    }
                }, true);
        // Wall-clock time from the crash to the end of assembly: a crash at 1000 ms finished at
        // 3500 ms gives 2500, stored as "2500" in extras and as "2" seconds after integer
        // division.
        long dur = System.currentTimeMillis() - currentTimestamp;
        try {
            entity.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            entity.putExtra(StringDecoder.decode("", ""), String.valueOf(dur));
            entity.put(StringDecoder.decode("", ""), String.valueOf(dur / 1000L));
        } catch (Throwable t) {
            Logger2.getInstance().report(StringDecoder.decode("", ""), t);
        }

        // Switch 4 ends processing right after assembly.
        if (CrashSwitches.isEnabled(4)) {
            return;
        }

        if (Npth.isStopUpload() || CrashSwitches.isEnabled(2048)) {

        }

    }

}
