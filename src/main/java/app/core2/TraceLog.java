package app.core2;

import android.os.Trace;

/** Marks a section of work in the system trace. */
public final class TraceLog {
    public static void beginTrace(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endTrace() {
        Trace.endSection();
    }
}
