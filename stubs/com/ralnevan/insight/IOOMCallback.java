// Stand-in for the crash reporter's out-of-memory callback interface (its root package is not in the first commit).
package com.ralnevan.insight;

public interface IOOMCallback {
    void onCrash(CrashType type, Throwable throwable, Thread thread, long crashTime);
}
