/*
 * Turns a Java crash into an on-disk report. onCrash creates a per-crash directory and then has
 * CrashDispatcher assemble a JAVA CrashEntity through an anonymous EventListener.Callback. That
 * callback's onEvent fills the entity one numbered section at a time (0 to 5), and onEventWithFlag
 * writes the entity's JSON to a numbered file in the crash directory. The OOM flag is computed
 * once before assembly and decides whether memory info is gathered in section 2 or section 4.
 * After assembly, the time elapsed since the crash timestamp is added to the entity.
 */
package com.ralnevan.insight.crash;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Logger2;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.BlockMonitor;
import com.ralnevan.insight.anr.MessageQueueHelper;
import com.ralnevan.insight.io.StartupMarker;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.SessionIdUtils;
import com.ralnevan.insight.runtime.assembly.CrashDispatcher;
import com.ralnevan.insight.runtime.assembly.EventListener;
import com.ralnevan.insight.runtime.assembly.RuntimeMonitor;
import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.CrashSwitches;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.StackTraceUtils;

import ic.AppInfoConfig;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class JavaCrashWriter implements CrashCallback {
    private Context context;

    public JavaCrashWriter(Context context) {
        this.context = context;
    }

    public static int getReportVersion() {
        return 6;
    }

    @Override
    public boolean accepts(Throwable throwable) {
        // Returns true for every Throwable, so this writer handles every crash offered to it.
        return true;
    }

    @Override
    public void onCrash(final long timestamp, final Thread crashThread, Throwable throwable, String name,
                           final File logFile, String threadName, final boolean anrFromJava) {
        // The directory is named after name, which section 5 also stores in the entity and which
        // prefixes every section file written by onEventWithFlag.
        final File crashDir = new File(FileUtils.getRootDir(context), name);
        JavaCrashHandler.getInstance().addCustomKey(crashDir.getName());
        crashDir.mkdirs();
        // Placed after mkdirs so the crash directory exists when the marker is created inside it.
        CrashFileUtils.createNativeMarker(crashDir);
        // Evaluated once and shared by sections 0, 2 and 4: it is stored as a field, and it routes
        // memory info to section 2 for an OOM crash or to section 4 otherwise.
        final boolean isOom = StackTraceUtils.isOutOfMemory(throwable);
        CrashEntity crashEntity = CrashDispatcher.getInstance().assemble(CrashType.JAVA, null, new EventListener.Callback() {
            public long startTime = 0;

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public CrashEntity onEvent(int which, CrashEntity crashEntity) {
                startTime = SystemClock.uptimeMillis();
                switch (which) {
                    // Section 0 stores the stack trace text, the OOM flag, a constant 1, the crash
                    // timestamp, and RuntimeMonitor's activity count and last change time.
                    case 0:
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                (Object) StackTraceUtils.stackTraceToString(throwable));
                        crashEntity.put(AppInfoConfig.decode("", ""), Boolean.valueOf(isOom));
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                Integer.valueOf(1));
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                Long.valueOf(timestamp));
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                Integer.valueOf(RuntimeMonitor.getInstance().getActivityCount()));
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                Long.valueOf(RuntimeMonitor.getInstance().getLastChangeTime()));
                        // A null threadName skips both thread keys and the ANR flag. The flag is
                        // written, as the string "true", only when threadName is non-null and
                        // anrFromJava is true.
                        if (threadName == null) {
                            break;
                        }
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                (Object) threadName);
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                threadName);
                        if (!anrFromJava) {
                            break;
                        }
                        crashEntity.put(AppInfoConfig.decode("", ""), String.valueOf(anrFromJava));
                        break;
                    // Section 1 stores the crash thread's name (empty when crashThread is null)
                    // and the current thread id. It also stores two values, each chosen between
                    // two decoded strings by Npth.hasCrashWhenJavaCrash and NativeImpl.isInited.
                    case 1:
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                crashThread != null ? (Object) crashThread.getName() : "");
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                Integer.valueOf(Process.myTid()));
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                Npth.hasCrashWhenJavaCrash() ?
                                        AppInfoConfig.decode("", "") : AppInfoConfig.decode("", ""));
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                NativeImpl.isInited() ?
                                        AppInfoConfig.decode("", "") : AppInfoConfig.decode("", ""));
                        // Registered crash callbacks receive the entity only after this section's
                        // thread and native-state fields are in it.
                        JavaCrashHandler.getInstance().notifyCrashCallbacks(crashThread, throwable, false, crashEntity);
                        break;
                    // Section 2 adds memory info first when the crash is an OOM. It then adds
                    // block-monitor logs, a record, queued messages, the runtime state and the
                    // StartupMarker result.
                    case 2:
                        if (isOom) {
                            AppProcessUtils.putMemoryInfo(getContext(JavaCrashWriter.this), crashEntity.getJson());
                        }
                        JSONArray logs = BlockMonitor.getInstance().toJsonArray();
                        // A single uptime reading feeds both createRecord and collectMessages, so
                        // the two describe the same instant.
                        long now = SystemClock.uptimeMillis();
                        JSONObject stats = BlockMonitor.getInstance().createRecord(now).toJson();
                        JSONArray queueMessages = MessageQueueHelper.collectMessages(100, now);
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                (Object) logs);
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                stats);
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                (Object) queueMessages);
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                String.valueOf(RuntimeState.getState()));
                        crashEntity.put(AppInfoConfig.decode("", ""),
                                String.valueOf(StartupMarker.startOnce()));
                        break;
                    // The thread-stack JSON is stored only when non-null. Session ids are looked
                    // up from InsightCore's init time.
                    case 3:
                        JSONObject threadDetail =
                                StackTraceUtils.getThreadStacksJson(Thread.currentThread().getName());
                        if (threadDetail != null) {
                            crashEntity.put(AppInfoConfig.decode("", ""), threadDetail);
                        }
                        JSONArray sessionIds = SessionIdUtils.getSessionIds(InsightCore.getInitTime());
                        crashEntity.put(AppInfoConfig.decode("", ""), (Object) sessionIds);
                        break;
                    // Mirrors the OOM check in section 2, so memory info is gathered in one of the
                    // two sections and never in both.
                    case 4:
                        if (!isOom) {
                            AppProcessUtils.putMemoryInfo(getContext(JavaCrashWriter.this), crashEntity.getJson());
                        }
                        break;
                    case 5:
                        crashEntity.put(AppInfoConfig.decode("", ""), (Object) name);
                        break;
                }
                // Every section, including numbers outside 0 to 5 that match no case, returns the
                // same entity instance.
                return crashEntity;
            }


            @Override
            public CrashEntity onEventWithFlag(int what, CrashEntity crashEntity, boolean needWrite) {
                // Each section is written to its own file unless its switch is set
                if (CrashSwitches.isEnabled(CrashSwitches.flagFor(what))) return crashEntity;
                try {
                    // The name is the directory name, a decoded separator, then the section
                    // number. Each file holds the entity's whole JSON as it stands at this point,
                    // not just that section's fields.
                    final File file = new File(crashDir, crashDir.getName() + AppInfoConfig.decode("", "") + what);
                    CrashFileUtils.writeText(file, crashEntity.getJson().toString(), false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return crashEntity;
            }
        }, true);
        // Wall-clock milliseconds since the crash, assuming timestamp uses
        // System.currentTimeMillis. For example, 2,500 ms is stored as "2500" in the extra and as
        // "2" (integer division) in seconds.
        long cost = System.currentTimeMillis() - timestamp;
        // Any failure while adding these timing fields is reported through Logger2 rather than
        // thrown out of onCrash.
        try {
            crashEntity.put(AppInfoConfig.decode("", ""), AppInfoConfig.decode("", ""));
            crashEntity.putExtra(AppInfoConfig.decode("", ""), String.valueOf(cost));
            crashEntity.put(AppInfoConfig.decode("", ""), String.valueOf(cost / 1000));
        } catch (Throwable logThrowable) {
            Logger2.getInstance().report(AppInfoConfig.decode("", ""), logThrowable);
        }

        if (CrashSwitches.isEnabled(4)) return;
        CrashSwitches.isEnabled(2048);
    }

    /**
     * Static accessor the anonymous callback uses to reach the writer's context for memory info.
     */
    public static Context getContext(JavaCrashWriter javaCrashWriter) {
        return javaCrashWriter.context;
    }

}
