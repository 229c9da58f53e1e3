/*
 * Identifies the current process and reports on it for crash data: its name, whether it is the
 * app's main process, whether the app is in the foreground, whether the system lists it as not
 * responding, and memory figures written into a JSON object. The process name is looked up through
 * ActivityManager or, failing that, from a per-pid file, and is kept in a static cache that
 * setProcessName can overwrite. Two reflective getters share one lazily loaded class found by
 * package name.
 */
package com.ralnevan.insight.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevan.insight.entity.CrashEntity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import ic.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppProcessUtils {
    /**
     * Cached name; a null or empty value makes getProcessName look it up again.
     */
    private static String cachedProcessName;
    /**
     * Class loaded by loadConfigClass; stays null if the lookup failed.
     */
    private static Class<?> cachedConfigClass;
    /**
     * Field reflected for readConfigString; while it is null the lookup is retried on each call.
     */
    private static Field processNameField;
    /**
     * Field reflected for readConfigInt; while it is null the lookup is retried on each call.
     */
    private static Field configField;
    /**
     * Set after the first class lookup, found or not, so a missing class is never searched for
     * again.
     */
    private static boolean configLookedUp;

    /**
     * Returns false for a null name, or for one containing the StringDecoder marker even if it
     * would otherwise match. Otherwise it returns true when the name equals the package name or
     * the process name in the application info. For example, a name equal to the package name and
     * without the marker gives true.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (processName != null && processName.contains(StringDecoder.decode("", ""))) {
            return false;
        }
        if (processName != null && processName.equals(context.getPackageName())) {
            return true;
        }
        return processName != null && processName.equals(context.getApplicationInfo().processName);
    }

    /**
     * Returns the cached name when it is non-empty. Otherwise it scans the running processes for
     * this pid and caches the first match. Any failure there is swallowed and the per-pid file is
     * read instead. That result is cached even when null, and a null is returned as an empty
     * string.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo proc : processes) {
                        if (proc.pid == pid) {
                            cachedProcessName = proc.processName;
                            return proc.processName;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        // Fall back to reading the process name from procfs
        String cmdline = readProcessCmdline();
        cachedProcessName = cmdline;
        return cmdline == null ? "" : cmdline;
    }

    /**
     * Reads characters until read returns 0 (a NUL) or -1 (end of stream), so only the text before
     * the first NUL is kept. Any error closes the reader and returns null.
     */
    private static String readProcessCmdline() {
        BufferedReader reader = null;
        try {
            int pid = android.os.Process.myPid();
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode("", "")
                    + pid + StringDecoder.decode("", "")), StringDecoder.decode("", "")));
            StringBuilder sb = new StringBuilder();
            while (true) {
                int b = reader.read();
                if (b <= 0) {
                    break;
                }
                sb.append((char) b);
            }
            String result = sb.toString();
            IoUtils.closeQuietly(reader);
            return result;
        } catch (Throwable e) {
            IoUtils.closeQuietly(reader);
            return null;
        }
    }

    /**
     * Reads a static field of the loaded class as text through String.valueOf, so a null field
     * value yields the text null. It returns an empty string when the class or field is missing or
     * the read fails.
     */
    public static String readConfigString(Context context) {
        Class<?> configClass = loadConfigClass(context);
        if (processNameField == null && configClass != null) {
            try {
                processNameField = configClass.getDeclaredField(StringDecoder.decode("", ""));
            } catch (NoSuchFieldException e) {
            }
        }
        if (processNameField != null) {
            try {
                return String.valueOf(processNameField.get(null));
            } catch (Throwable e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Reads a static field as an Integer. A missing class or field, a null value or a non-Integer
     * value all give -1, because the unboxing and cast failures are caught.
     */
    public static int readConfigInt(Context context) {
        Class<?> configClass = loadConfigClass(context);
        if (configField == null && configClass != null) {
            try {
                configField = configClass.getDeclaredField(StringDecoder.decode("", ""));
            } catch (NoSuchFieldException e) {
            }
        }
        if (configField != null) {
            try {
                return (Integer) configField.get(null);
            } catch (Throwable e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Loads the class named by the package name plus a StringDecoder suffix at most once. Later
     * calls return the cached result, which is null if the class was not found.
     */
    private static Class<?> loadConfigClass(Context context) {
        if (cachedConfigClass == null && !configLookedUp) {
            try {
                cachedConfigClass = Class.forName(context.getPackageName() + StringDecoder.decode("", ""));
            } catch (ClassNotFoundException e) {
            }
            configLookedUp = true;
        }
        return cachedConfigClass;
    }

    /**
     * Polls for an error-state entry with this pid and the NOT_RESPONDING condition. With
     * maxRetries 5 it queries at most five times, with four 200 ms sleeps between queries, so
     * about 0.8 s of waiting. A maxRetries of zero or less never queries and returns null, as does
     * a null ActivityManager.
     */
    public static ActivityManager.ProcessErrorStateInfo findErrorStateProcess(Context context, int maxRetries) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
        if (am == null) {
            return null;
        }
        int myPid = android.os.Process.myPid();
        int attempt = 0;
        // Poll until this process shows up as not responding, the retries run out or polling is stopped
        while (attempt < maxRetries) {
            List<ActivityManager.ProcessErrorStateInfo> errorProcesses = am.getProcessesInErrorState();
            if (errorProcesses != null) {
                for (ActivityManager.ProcessErrorStateInfo info : errorProcesses) {
                    if (info.pid == myPid && info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        return info;
                    }
                }
            }
            attempt++;
            // Breaking before the sleep skips a pause after the last query;
            // ErrorStateWatcher.shouldStop can also end polling early.
            if (maxRetries == attempt || com.ralnevan.insight.watch.ErrorStateWatcher.shouldStop()) {
                break;
            }
            SystemClock.sleep(200L);
        }
        return null;
    }

    /**
     * With no context only the RuntimeMonitor flag is used. Otherwise the process-list check runs
     * only when that flag is false, since || short-circuits.
     */
    public static boolean isAppForeground(Context context) {
        if (context == null) {
            return com.ralnevan.insight.runtime.assembly.RuntimeMonitor.getInstance().isForeground();
        }
        return com.ralnevan.insight.runtime.assembly.RuntimeMonitor.getInstance().isForeground() || isForegroundProcess(context);
    }

    /**
     * Takes the first running process with foreground importance and compares the package name
     * with the first entry of its package list. Any exception, such as from an empty or null
     * package list, gives false.
     */
    private static boolean isForegroundProcess(Context context) {
        String pkg = context.getPackageName();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
            if (am == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
            if (procList != null) {
                for (ActivityManager.RunningAppProcessInfo proc : procList) {
                    if (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return pkg.equals(proc.pkgList[0]);
                    }
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Overrides the name returned by getProcessName; an empty value makes the next call look it up
     * again.
     */
    public static void setProcessName(String processName) {
        cachedProcessName = processName;
    }

    /**
     * Adds the debug, system and native heap sections in that order inside one try, so an
     * exception in one section drops every section after it. The heap section is still written
     * when ActivityManager is null; it then leaves out the memory class values.
     */
    public static void putMemoryInfo(Context context, JSONObject data) {
        try {
            putDebugMemoryInfo(data);
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
            if (am != null) {
                putSystemMemoryInfo(data, am);
            }
            putNativeHeapInfo(data, am);
        } catch (Throwable e) {
        }
    }

    /**
     * Multiplies in long arithmetic so large kilobyte counts cannot overflow int; negative input
     * gives 0. For example, 2048 gives 2,097,152.
     */
    private static long kbToBytes(int kb) {
        if (kb < 0) {
            return 0L;
        }
        return kb * 1024L;
    }

    /**
     * Collects Debug.MemoryInfo figures for this process into one nested object. Entries passed
     * through kbToBytes are in bytes; the others keep the unit of the value as returned.
     */
    private static void putDebugMemoryInfo(JSONObject data) throws JSONException {
        Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memInfo);
        JSONObject memMap = new JSONObject();
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.dalvikPrivateDirty));
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.dalvikPss));
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.dalvikSharedDirty));
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.nativePrivateDirty));
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.nativePss));
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.nativeSharedDirty));
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.otherPrivateDirty));
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.otherPss));
        memMap.put(StringDecoder.decode("", ""), memInfo.otherSharedDirty);
        try {
            // The stat arrives as a string of kilobytes; a missing, empty or non-numeric value is
            // skipped without affecting the other entries.
            String slabs = memInfo.getMemoryStat(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(slabs)) {
                int slabKb = Integer.parseInt(slabs);
                memMap.put(StringDecoder.decode("", ""), kbToBytes(slabKb));
            }
        } catch (Throwable e) {
        }
        memMap.put(StringDecoder.decode("", ""), MemoryInfoCompat.getGraphics(memInfo));
        memMap.put(StringDecoder.decode("", ""), memInfo.getTotalPrivateDirty());
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.getTotalPss()));
        memMap.put(StringDecoder.decode("", ""), MemoryInfoCompat.getPrivateClean(memInfo));
        memMap.put(StringDecoder.decode("", ""), kbToBytes(memInfo.getTotalSharedDirty()));
        long totalMem = kbToBytes(MemoryInfoCompat.getTotalSwap(memInfo));
        memMap.put(StringDecoder.decode("", ""), totalMem);
        data.put(StringDecoder.decode("", ""), memMap);
    }

    /**
     * Writes native heap and Java runtime heap figures, and records two filter flags on data
     * through CrashEntity.putFilter.
     */
    private static void putNativeHeapInfo(JSONObject data, ActivityManager am) throws JSONException {
        JSONObject heapMap = new JSONObject();
        long nativeHeap = Debug.getNativeHeapAllocatedSize();
        // The flag is true when native allocation exceeds 200L << 20 bytes, which is 209,715,200
        // bytes or 200 MiB.
        CrashEntity.putFilter(data, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), String.valueOf(nativeHeap > 200L << 20));
        heapMap.put(StringDecoder.decode("", ""), Debug.getNativeHeapSize());
        heapMap.put(StringDecoder.decode("", ""), Debug.getNativeHeapAllocatedSize());
        heapMap.put(StringDecoder.decode("", ""), Debug.getNativeHeapFreeSize());
        Runtime runtime = Runtime.getRuntime();
        long maxMem = runtime.maxMemory();
        long freeMem = runtime.freeMemory();
        long totalMem = runtime.totalMemory();
        heapMap.put(StringDecoder.decode("", ""), maxMem);
        heapMap.put(StringDecoder.decode("", ""), freeMem);
        heapMap.put(StringDecoder.decode("", ""), totalMem);
        // Used heap is total minus free. With a 256 MiB maximum the flag turns true above about
        // 243.2 MiB used. The product is a float, so the comparison is done in float precision.
        boolean isHigh = totalMem - freeMem > maxMem * 0.95F;
        CrashEntity.putFilter(data, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), String.valueOf(isHigh));
        if (am != null) {
            heapMap.put(StringDecoder.decode("", ""), am.getMemoryClass());
            heapMap.put(StringDecoder.decode("", ""), am.getLargeMemoryClass());
        }
        data.put(StringDecoder.decode("", ""), heapMap);
    }

    /**
     * Records available memory, the low-memory flag and the threshold from
     * ActivityManager.MemoryInfo, plus whatever ApiCallback.toJson returns for the same info.
     */
    private static void putSystemMemoryInfo(JSONObject data, ActivityManager am) throws JSONException {
        JSONObject sysMem = new JSONObject();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        sysMem.put(StringDecoder.decode("", ""), info.availMem);
        sysMem.put(StringDecoder.decode("", ""), info.lowMemory);
        sysMem.put(StringDecoder.decode("", ""), info.threshold);
        sysMem.put(StringDecoder.decode("", ""), ApiCallback.toJson(info));
        data.put(StringDecoder.decode("", ""), sysMem);
    }
}
