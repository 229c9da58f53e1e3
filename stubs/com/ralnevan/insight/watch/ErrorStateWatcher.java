// Stand-in for the crash reporter's watch package (not in the first commit): whether the ANR polling must stop
// before its retries run out; nothing in the app stops it early.
package com.ralnevan.insight.watch;

public final class ErrorStateWatcher {
    public static boolean shouldStop() {
        return false;
    }
}
