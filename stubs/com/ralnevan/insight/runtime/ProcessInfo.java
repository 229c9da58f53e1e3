// Stand-in for the crash reporter's runtime package (not in the first commit): this process's name and start time.
package com.ralnevan.insight.runtime;

import android.os.Process;
import android.os.SystemClock;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.util2.AppProcessUtils;

public final class ProcessInfo {

    public static final class ProcessNameProvider {
        public static String getProcessName() {
            return AppProcessUtils.getProcessName(InsightCore.getContext());
        }

        public static long getStartTime() {
            return System.currentTimeMillis() - (SystemClock.uptimeMillis() - Process.getStartUptimeMillis());
        }
    }
}
