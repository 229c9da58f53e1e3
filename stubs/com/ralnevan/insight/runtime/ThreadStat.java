// Stand-in for the crash reporter's runtime package (not in the first commit): a thread's CPU time from procfs.
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.util2.CrashFileUtils;

import java.io.File;

public final class ThreadStat {

    /** User plus system time of the thread in milliseconds (procfs counts 10 ms ticks). */
    public static long getCpuTime(int tid) throws Exception {
        String stat = CrashFileUtils.readFileContent(new File("/proc/self/task/" + tid + "/stat"));
        String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
        return (Long.parseLong(fields[11]) + Long.parseLong(fields[12])) * 10L;
    }
}
