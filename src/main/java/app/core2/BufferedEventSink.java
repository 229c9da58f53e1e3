/*
 * Buffers reports in a queue that holds up to a configured size and has a flush task scheduled on
 * the given executor. A report that arrives once the queue is full is not queued. The first such
 * overflow instead queues one substitute report, which may carry one field copied from the
 * rejected report, and every later overflow is discarded silently. Both the queue limit and the
 * flush period are read from ShaderRepository preferences when the sink is built.
 */
package app.core2;

import app.core2.ShaderRepository;
import app.strings.MessageBuilder;
import app.util.DispatchRunnable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BufferedEventSink implements ResultHandler2 {
    public final ResultHandler2 delegate;
    public final LinkedBlockingQueue queue;
    public final int maxQueueSize;
    /**
     * Becomes true at the first overflow, so at most one substitute report is queued. No shown
     * code resets it.
     */
    public final AtomicBoolean droppedFlag;

    public BufferedEventSink(ResultHandler2 delegate, ScheduledExecutorService executor) {
        this.delegate = delegate;
        this.queue = new LinkedBlockingQueue();
        ShaderRepository repository = ShaderRepository.INSTANCE;
        this.maxQueueSize = (Integer) repository.preferences.getPreference(ConstantTable.queueSizeKey);
        this.droppedFlag = new AtomicBoolean(false);
        int flushPeriod = (Integer) repository.preferences.getPreference(ConstantTable.flushPeriodKey);
        DispatchRunnable flushTask = new DispatchRunnable(this, 4);
        long period = flushPeriod;
        // Scheduling is the last step, so every field is already set before the flush task can
        // run. The period in milliseconds is also used as the initial delay.
        executor.scheduleAtFixedRate(flushTask, period, period, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onResult(ReportBuilder report) {
        if (this.queue.size() < this.maxQueueSize) {
            this.queue.offer(report);
            return;
        }
        // getAndSet lets only one caller win the overflow race. The substitute is queued even
        // though the queue is already at its limit; the queue is unbounded, so the offer succeeds.
        // With a limit of 100, the queue holds at most 101 entries.
        if (this.droppedFlag.getAndSet(true)) {
            return;
        }
        LinkedBlockingQueue linkedBlockingQueue = this.queue;
        ReportBuilder droppedReport = ReportBuilder.of(MessageBuilder.decode("", ""));
        Map params = report.build();
        String key = MessageBuilder.decode("", "");
        HashMap paramMap = (HashMap) params;
        // The one field is copied only when the rejected report contains it.
        if (paramMap.containsKey(key)) {
            droppedReport.put(MessageBuilder.decode("", ""), (String) paramMap.get(MessageBuilder.decode("", "")));
        }
        linkedBlockingQueue.offer(droppedReport);
    }

    @Override
    public final String getMessage(ReportBuilder report) {
        return this.delegate.getMessage(report);
    }
}
