/*
 * Records a Dart stack string as a DART-type CrashEntity and writes it to a log file on the
 * TaskExecutor thread. The entity is created with the time taken at call time, passed through
 * CrashDispatcher, and optionally merged with crash, data and header maps.
 * CrashFileWriter.writeJavaLog then writes it, and the callback receives whether the write
 * succeeded. The shorter overloads pass null for the maps and the callback they omit.
 */
package com.ralnevan.insight.report;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.ReportCallback;
import com.ralnevan.insight.crash2.CrashFileWriter;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.dispatch.CrashDispatcher;

import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

public class DartCrashReporter {

    public static void report(String log) {
        report(log, null, null, null);
    }

    public static void report(String log, Map<? extends String, ? extends String> crashExtras, Map<String, String> dataExtras, ReportCallback callback) {
        report(log, crashExtras, dataExtras, null, callback);
    }

    public static void report(final String dartStack, final Map<? extends String, ? extends String> crashExtras, final Map<String, String> dataExtras, final Map<String, String> headerExtras, final ReportCallback callback) {
        // Taken before posting, so both the entity and the written file carry the time of this
        // call rather than the time the executor runs the task.
        final long startTime = System.currentTimeMillis();
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    boolean success = false;
                    try {
                        Context context = InsightCore.getContext();
                        CrashEntity event = CrashEntity.create(startTime, context, dartStack);
                        // Extras are merged into the entity the dispatcher returns, not the one
                        // created just before.
                        CrashEntity finalEvent = CrashDispatcher.getInstance().process(CrashType.DART, event);

                        // An object already stored under the decoded field is reused so its
                        // earlier fields stay; otherwise a new one is made. The merged object is
                        // then put back on the entity.
                        if (crashExtras != null) {
                            JSONObject extras = finalEvent.getJson().optJSONObject(StringDecoder.decode("", ""));
                            if (extras == null) {
                                extras = new JSONObject();
                            }
                            CrashEntity.putAll(extras, crashExtras);
                            finalEvent.put(StringDecoder.decode("", ""), extras);
                        }

                        if (dataExtras != null) {
                            JSONObject data = finalEvent.getJson().optJSONObject(StringDecoder.decode("", ""));
                            if (data == null) {
                                data = new JSONObject();
                            }
                            CrashEntity.putAll(data, dataExtras);
                            finalEvent.put(StringDecoder.decode("", ""), data);
                        }

                        // Header is handled differently: a new object is attached before it is
                        // filled, while an existing one is filled in place without being put back.
                        // This works because optJSONObject returns the live nested object.
                        if (headerExtras != null) {
                            JSONObject header = finalEvent.getJson().optJSONObject(StringDecoder.decode("", ""));
                            if (header == null) {
                                header = new JSONObject();
                                finalEvent.put(StringDecoder.decode("", ""), header);
                            }
                            CrashEntity.putAll(header, headerExtras);
                        }
                        // Any exception while building, merging or writing leaves success false,
                        // so the callback reports false instead of the error escaping.
                        success = CrashFileWriter.getInstance().writeJavaLog(startTime, finalEvent.getJson());
                    } catch (Throwable e) {
                        //ignore
                    }
                    // The callback runs on the executor thread and its exceptions are swallowed.
                    // If posting the task fails, the callback is never invoked.
                    if (callback != null) {
                        try {
                            callback.onResult(success);
                        } catch (Throwable e) {
                            //ignore
                        }
                    }

                }
            });
        } catch (Throwable e) {
            //ignore
        }

    }


}
