// Stand-in for the crash reporter's dispatch package (not in the first commit): hands a crash to the host's
// crash processors before it is written. The app registers none, so the crash goes on as it is, marked with its type.
package com.ralnevan.insight.runtime.dispatch;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;

public final class CrashDispatcher {
    private static final CrashDispatcher INSTANCE = new CrashDispatcher();

    public static CrashDispatcher getInstance() {
        return INSTANCE;
    }

    public CrashEntity process(CrashType type, CrashEntity entity) {
        if (entity != null) {
            entity.put("crash_type", type.getName());
        }
        return entity;
    }
}
