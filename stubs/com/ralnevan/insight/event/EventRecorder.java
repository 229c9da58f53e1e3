// Stand-in for the crash reporter's event package (not in the first commit): notes a crash in the session's event log.
package com.ralnevan.insight.event;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.runtime.SessionFiles;

public final class EventRecorder {
    private static final EventRecorder INSTANCE = new EventRecorder();

    public static EventRecorder getInstance() {
        return INSTANCE;
    }

    public void record(CrashType type, long time, long launchTime) {
        SessionFiles.recordEvent(type.getName(), time + " " + (time - launchTime));
    }
}
