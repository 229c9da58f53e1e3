/*
 * Measures the elapsed realtime since startTime when run. Under a debug flag it logs the latency
 * with the task's class name. When the REPORT_LATENCY flag is on, it builds a parameter event
 * carrying the task type and latency and sends it on the collector's executor.
 */
package app.core2;

import android.os.SystemClock;

import app.remote2.AdSdk;
import stringtable.MessageBuilder;
import app.util.DebugLog;

/**
 * <p>A Runnable which logs and reports the latency of a given {@link SignalTask}.
 */
public final class LatencyReporter implements Runnable {

    public final SignalCollector4 collector;
    public final long startTime;
    public final SignalTask task;

    public LatencyReporter(
            SignalCollector4 collector,
            long startTime,
            SignalTask task) {
        this.collector = collector;
        this.startTime = startTime;
        this.task = task;
    }

    @Override
    public void run() {
        SignalCollector4 collector = this.collector;
        long startTime = this.startTime;
        SignalTask task = this.task;
        // startTime must come from SystemClock.elapsedRealtime; e.g. started at 1200 and run at
        // 1450 gives a latency of 250 ms.
        long latency = SystemClock.elapsedRealtime() - startTime;
        if ((Boolean) DebugFlags.LOG_LATENCY.resolve()) {
            // getCanonicalName returns null for anonymous and local classes, hence the conversion
            // to an empty name.
            String taskName = StringUtil.nullToEmpty(task.getClass().getCanonicalName());
            DebugLog.logChunked(MessageBuilder.decode("", "") + taskName
                    + MessageBuilder.decode("", "") + latency);
        }
        BooleanFlag reportFlag = ConfigKeys.REPORT_LATENCY;
        if ((Boolean) AdSdk.instance.flags.get(reportFlag)) {
            ParamsEvent report = collector.logger.createBuilder();
            report.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
            report.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
            report.put(MessageBuilder.decode("", ""), String.valueOf(task.getTaskType()));
            report.put(MessageBuilder.decode("", ""), String.valueOf(latency));
            // Sending is handed to the executor, so run returns without waiting for the send.
            collector.executor.execute(report::send);
        }
    }
}
