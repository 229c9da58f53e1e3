// Stand-in for the crash reporter's assembly package (not in the first commit): assembles a crash record, either
// from a filled entity or step by step through a callback (steps 0 to 5, as the crash file reader expects).
package com.ralnevan.insight.runtime.assembly;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.crash.JavaCrashWriter;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;

public final class CrashDispatcher {
    private static final CrashDispatcher INSTANCE = new CrashDispatcher();

    public static CrashDispatcher getInstance() {
        return INSTANCE;
    }

    public CrashEntity assemble(CrashType type, CrashEntity entity) {
        if (entity == null) {
            entity = new CrashEntity();
        }
        entity.put("crash_type", type.getName());
        if (entity.getJson().optJSONObject("header") == null) {
            entity.setHeader(Header.create(InsightCore.getContext(), System.currentTimeMillis()).toJson());
        }
        return entity;
    }

    public CrashEntity assemble(CrashType type, CrashEntity entity, EventListener.Callback callback, boolean write) {
        if (entity == null) {
            entity = new CrashEntity();
        }
        entity.put("crash_type", type.getName());
        int steps = JavaCrashWriter.getReportVersion();
        for (int step = 0; step < steps; step++) {
            try {
                entity = callback.onEvent(step, entity);
                if (write) {
                    entity = callback.onEventWithFlag(step, entity, step == steps - 1);
                }
            } catch (Throwable t) {
                callback.onError(t);
            }
        }
        return entity;
    }
}
