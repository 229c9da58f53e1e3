/*
 * Forwards task lifecycle events to a ReportBuilder. Start events call toggleTiming, and success
 * or failure events call timeWithPrefix, each with a prefixed message; the call is then repeated
 * with the sink value looked up for the task. The lookups use two maps built from the same
 * SinkEntry set: sinkByKey for starts and sinkByTag for outcomes.
 */
package app.core2;

import java.util.HashMap;
import java.util.Set;

public final class TaggedLogger implements TaskListener {
    public final ReportBuilder delegate;
    public final HashMap sinkByKey;
    public final HashMap sinkByTag;

    public TaggedLogger(Set set, ReportBuilder delegate) {
        this.delegate = delegate;
        this.sinkByKey = new HashMap();
        this.sinkByTag = new HashMap();
        // When keys or tags repeat, the value from the last entry in iteration order wins.
        for (SinkEntry entry : (Set<SinkEntry>) set) {
            this.sinkByKey.put(entry.key, entry.value);
            this.sinkByTag.put(entry.tag, entry.value);
        }
    }

    @Override
    public final void onTaskStarted(TaskType key, String message) {
        this.delegate.toggleTiming(StringTable.Decoder.decode("", "").concat(String.valueOf(message)));
        // Only start events consult sinkByKey. A task with no entry logs just the message.
        if (this.sinkByKey.containsKey(key)) {
            this.delegate.toggleTiming(StringTable.Decoder.decode("", "").concat(String.valueOf((String) this.sinkByKey.get(key))));
        }
    }

    @Override
    public final void onTaskSucceeded(TaskType tag, String message) {
        this.delegate.timeWithPrefix(StringTable.Decoder.decode("", "").concat(String.valueOf(message)), StringTable.Decoder.decode("", ""));
        if (this.sinkByTag.containsKey(tag)) {
            this.delegate.timeWithPrefix(StringTable.Decoder.decode("", "").concat(String.valueOf((String) this.sinkByTag.get(tag))), StringTable.Decoder.decode("", ""));
        }
    }

    @Override
    public final void onTaskFailed(TaskType key, String message, Throwable error) {
        this.delegate.timeWithPrefix(StringTable.Decoder.decode("", "").concat(String.valueOf(message)), StringTable.Decoder.decode("", ""));
        // Failures use the same sinkByTag map as successes.
        if (this.sinkByTag.containsKey(key)) {
            this.delegate.timeWithPrefix(StringTable.Decoder.decode("", "").concat(String.valueOf((String) this.sinkByTag.get(key))), StringTable.Decoder.decode("", ""));
        }
    }

    @Override
    public final void onTaskCreated(String message) {
    }
}
