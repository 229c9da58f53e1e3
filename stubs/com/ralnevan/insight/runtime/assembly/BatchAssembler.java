// Stand-in for the crash reporter's assembly package (not in the first commit): puts queued events into one record.
package com.ralnevan.insight.runtime.assembly;

import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.ExceptionEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BatchAssembler {
    private static final BatchAssembler INSTANCE = new BatchAssembler();

    public static BatchAssembler getInstance() {
        return INSTANCE;
    }

    public CrashEntity assemble(List<ExceptionEntity> events, JSONObject header) {
        JSONArray data = new JSONArray();
        for (ExceptionEntity event : events) {
            if (event != null) {
                data.put(event.getJson());
            }
        }
        if (data.length() == 0) {
            return null;
        }
        CrashEntity batch = new CrashEntity();
        batch.put("data", data);
        batch.setHeader(header);
        return batch;
    }
}
