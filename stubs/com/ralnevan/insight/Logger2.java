// Stand-in for the crash reporter's internal error log (its root package is not in the first commit):
// the reporter's own faults go to the debug log, nowhere else.
package com.ralnevan.insight;

import com.ralnevan.insight.util2.DebugLogger;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void report(String tag, Throwable throwable) {
        DebugLogger.logError(tag, throwable);
    }
}
