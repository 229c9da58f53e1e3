// Stand-in for the crash reporter's crash callback interface (its root package is not in the first commit).
package com.ralnevan.insight;

public interface ICrashCallback {
    void onCrash(CrashType type, String stack, Thread thread);
}
