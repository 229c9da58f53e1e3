// Stand-in for the crash reporter's callback that also receives the crash's extra data (root package not in the first commit).
package com.ralnevan.insight;

import org.json.JSONArray;

public interface ExtendedCrashCallback extends ICrashCallback, IOOMCallback {
    void onCrash(CrashType type, String stack, Thread thread, JSONArray extra);

    void onJavaCrash(CrashType type, String stack, Thread thread, JSONArray extra);

    void onOomCrash(CrashType type, Throwable throwable, Thread thread, long crashTime, JSONArray extra);
}
