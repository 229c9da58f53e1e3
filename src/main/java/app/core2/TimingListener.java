/*
 * Task listener that times tasks with the clock and writes the results into the sink's params map.
 * onTaskStarted records a start time for each task. On success or failure, the elapsed time is
 * written under a key built from the task type. When the task is the second member of a configured
 * pair, the time since the pair's first task started is also written, prefixed by an outcome
 * marker, under a key built from the pair's name. Tasks with no recorded start are not timed.
 */
package app.core2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import app.text.MessageBuilder;
import app.time.Clock;

public final class TimingListener implements TaskListener {
    public final ParamsBuilder sink;
    /**
     * Start times keyed by task; restarting a task overwrites its earlier start.
     */
    public final HashMap startTimes;
    /**
     * Pairs keyed by their second task; a later pair with the same second task replaces the
     * earlier one.
     */
    public final HashMap entries;
    public final Clock clock;

    public TimingListener(ParamsBuilder sink, Set pairs, Clock clock) {
        this.sink = sink;
        this.startTimes = new HashMap();
        this.entries = new HashMap();
        for (Iterator i = pairs.iterator(); i.hasNext(); ) {
            ConfigPair pair = (ConfigPair) i.next();
            this.entries.put(pair.second, pair);
        }
        this.clock = clock;
    }

    @Override
    public final void onTaskCreated(String taskId) {
    }

    @Override
    public final void onTaskStarted(TaskType task, String taskType) {
        // A start at 1000 ms and a finish at 1250 ms record 250.
        this.startTimes.put(task, Long.valueOf(this.clock.elapsedRealtime()));
    }

    @Override
    public final void onTaskFailed(TaskType task, String taskType, Throwable error) {
        // A task that fails without a recorded start writes no duration, though its pair outcome
        // can still be recorded.
        if (this.startTimes.containsKey(task)) {
            long timeElapsed = this.clock.elapsedRealtime() - ((Long) this.startTimes.get(task)).longValue();
            ParamsBuilder logOnlyIfDebug = this.sink;
            String key = MessageBuilder.build("", "");
            logOnlyIfDebug.params.put(key + taskType, MessageBuilder.build("", "") + Long.toString(timeElapsed));
        }
        if (this.entries.containsKey(task)) {
            recordOutcome(task, false);
        }
    }

    @Override
    public final void onTaskSucceeded(TaskType task, String taskType) {
        if (this.startTimes.containsKey(task)) {
            long timeElapsed = this.clock.elapsedRealtime() - ((Long) this.startTimes.get(task)).longValue();
            ParamsBuilder logOnlyIfDebug = this.sink;
            String key = MessageBuilder.build("", "");
            logOnlyIfDebug.params.put(key + taskType, MessageBuilder.build("", "") + Long.toString(timeElapsed));
        }
        // Only tasks that end a configured pair trigger the pair measurement.
        if (this.entries.containsKey(task)) {
            recordOutcome(task, true);
        }
    }

    /**
     * Measures from the start of the pair's first task, not this one; if the first task started at
     * 500 ms and this one ends at 1300 ms, 800 is written. Nothing is written if the first task
     * never started.
     */
    public final void recordOutcome(TaskType task, boolean success) {
        TaskType firstTaskId = ((ConfigPair) this.entries.get(task)).first;
        // One of two fixed markers is chosen according to success and prefixed to the duration.
        String successIndicator = true != success ? MessageBuilder.build("", "") : MessageBuilder.build("", "");
        if (this.startTimes.containsKey(firstTaskId)) {
            long timeElapsed = this.clock.elapsedRealtime() - ((Long) this.startTimes.get(firstTaskId)).longValue();
            ParamsBuilder logOnlyIfDebug = this.sink;
            String key = MessageBuilder.build("", "").concat(((ConfigPair) this.entries.get(task)).name);
            logOnlyIfDebug.params.put(key, successIndicator + Long.toString(timeElapsed));
        }
    }
}
